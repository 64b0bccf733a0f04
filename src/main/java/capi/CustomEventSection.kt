/*
 * Lists the two sections that a custom event's mapped field can go into.
 */
package capi

/** Where a custom event's field goes in a conversions-API event. */
enum class CustomEventSection {
    APP_DATA,
    CUSTOM_DATA
}
