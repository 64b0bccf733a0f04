/*
 * Lists the event kinds the conversions-API code tells apart: install, custom and other.
 */
package capi

enum class CapiEventType {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER
}
