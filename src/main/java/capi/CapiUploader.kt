/*
 * Shared mutable state: ResponseCallback puts rejected batches back into transformedEvents.
 */
package capi

/** The conversions-API upload's state: its [credentials], the events still to send, and the codes that accept a batch. */
object CapiUploader {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var credentials: CapiCredentials

    @JvmStatic
    var transformedEvents: MutableList<Map<String, Any>> = ArrayList()

    @JvmField
    val acceptedResponseCodes = setOf(200, 202)
}
