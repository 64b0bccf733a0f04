/*
 * Holds the lookup tables that turn app-events keys into conversions-API fields and sections, plus
 * transformValue for values that need a type change. Only the _valueToSum field is converted: its
 * value's text is parsed as a Double, so 5 becomes 5.0 and "9.99" becomes 9.99, while text that is
 * not a number throws NumberFormatException.
 */
package capi

/** How app-events fields become conversions-API fields. */
object CapiTransformer {
    /**
     * For example, the advertiser_id parameter goes into the user data section under madid.
     */
    @JvmField
    val topLevelFieldMapping = mapOf(
        AppEventField.USER_DATA to FieldMapping(DataSection.USER_DATA, CapiField.USER_DATA),
        AppEventField.ADVERTISER_ID to FieldMapping(DataSection.USER_DATA, CapiField.MADID),
        AppEventField.ADVERTISER_TRACKING_ENABLED to FieldMapping(DataSection.APP_DATA, CapiField.ADVERTISER_TRACKING_ENABLED)
    )

    /** A null section marks a field that the event itself holds. */
    @JvmField
    val customEventFieldMapping = mapOf<CustomEventField, FieldMapping<CustomEventSection?>>(
        CustomEventField.EVENT_NAME to FieldMapping(null, CapiField.EVENT_NAME),
        CustomEventField.EVENT_TIME to FieldMapping(null, CapiField.EVENT_TIME),
        CustomEventField.VALUE_TO_SUM to FieldMapping(CustomEventSection.CUSTOM_DATA, CapiField.VALUE),
        CustomEventField.CURRENCY to FieldMapping(CustomEventSection.CUSTOM_DATA, CapiField.CURRENCY),
        CustomEventField.IMPLICITLY_LOGGED to FieldMapping(CustomEventSection.APP_DATA, CapiField.IMPLICITLY_LOGGED)
    )

    /**
     * Maps logged event names to standard event names; only these two names have an entry.
     */
    @JvmField
    val standardEventNameMapping = mapOf(
        "fb_mobile_purchase" to StandardEventName.PURCHASE,
        "fb_mobile_add_to_cart" to StandardEventName.ADD_TO_CART
    )

    /** The value as the conversions API takes it for the field with raw key [fieldKey]. */
    @JvmStatic
    fun transformValue(value: Any, fieldKey: String): Any? =
        if (fieldKey == CustomEventField.VALUE_TO_SUM.rawValue) value.toString().toDouble() else value
}
