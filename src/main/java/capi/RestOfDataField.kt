/*
 * Lists top-level request parameters that are copied unchanged into each event.
 */
package capi

/** A request parameter kept as it is at the top of each conversions-API event. */
enum class RestOfDataField(val rawValue: String) {
    DATA_PROCESSING_OPTIONS("data_processing_options")
}
