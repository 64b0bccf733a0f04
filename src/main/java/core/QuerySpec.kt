/*
 * Declares a query's parts as plain data, plus its limit direction.
 */
package core

/** A query as the app asks it: a target's parts and whether its limit counts from the first or the last result. */
data class QuerySpec(
    val path: String,
    val collectionGroup: String?,
    val filters: List<String>,
    val orderBy: List<String>,
    val limit: Long,
    val limitType: LimitType,
    val startAt: String?,
    val endAt: String?,
) {
    /**
     * BundleReader picks a constant by name with valueOf, so renaming one breaks bundle parsing.
     */
    enum class LimitType { FIRST, LAST }
}
