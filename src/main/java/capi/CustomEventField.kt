/*
 * Lists the raw keys of a logged event's fields; CapiTransformer maps them to conversions-API
 * names.
 */
package capi

/** A field of one logged app event, by its raw key. */
enum class CustomEventField(val rawValue: String) {
    EVENT_NAME("_eventName"),
    EVENT_TIME("_logTime"),
    VALUE_TO_SUM("_valueToSum"),
    CURRENCY("fb_currency"),
    IMPLICITLY_LOGGED("_implicitlyLogged")
}
