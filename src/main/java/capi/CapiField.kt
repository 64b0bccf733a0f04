/*
 * Each constant's rawValue is the exact field name written into a conversions-API event, such as
 * "event_name".
 */
package capi

/** A conversions-API field, by its published name. */
enum class CapiField(val rawValue: String) {
    USER_DATA("user_data"),
    MADID("madid"),
    ADVERTISER_TRACKING_ENABLED("advertiser_tracking_enabled"),
    EVENT_NAME("event_name"),
    EVENT_TIME("event_time"),
    VALUE("value"),
    CURRENCY("currency"),
    IMPLICITLY_LOGGED("implicitly_logged")
}
