/*
 * Maps each top-level app-events parameter to the raw key it uses.
 */
package capi

/** A top-level parameter of an app-events request, by its raw key. */
enum class AppEventField(val rawValue: String) {
    USER_DATA("ud"),
    ADVERTISER_ID("advertiser_id"),
    ADVERTISER_TRACKING_ENABLED("advertiser_tracking_enabled")
}
