/*
 * Lists standard event names; CapiTransformer maps logged names onto them.
 */
package capi

/** A conversions-API standard event name. */
enum class StandardEventName(val rawValue: String) {
    PURCHASE("Purchase"),
    ADD_TO_CART("AddToCart")
}
