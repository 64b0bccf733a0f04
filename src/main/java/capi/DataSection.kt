/*
 * Lists the two sections that a top-level mapped field can go into.
 */
package capi

/** Where a top-level field goes in a conversions-API event. */
enum class DataSection {
    USER_DATA,
    APP_DATA
}
