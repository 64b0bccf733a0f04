package core

/** What a query reads: a collection [path] (or a [collectionGroup]), its filters, order, limit and bounds. */
data class QueryTarget(
    val path: String,
    val collectionGroup: String?,
    val filters: List<String>,
    val orderBy: List<String>,
    val limit: Long,
    val startAt: String?,
    val endAt: String?,
)
