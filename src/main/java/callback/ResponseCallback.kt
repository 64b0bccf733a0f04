/*
 * Handles a reply only for kind 15: when the status is outside CapiUploader's accepted codes, it
 * puts that batch back. The body is ignored, and other kinds do nothing.
 */
package callback

import capi.CapiUploader

/** Takes an HTTP reply, `(body, code)`; [kind] picks what it does with [target]. */
class ResponseCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (String?, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(body: String?, code: Int) {
        when (kind) {
            // a conversions-API batch that was not accepted goes back among the pending events, to retry
            15 -> if (code !in CapiUploader.acceptedResponseCodes) {
                // Inserted at index 0, so the failed batch goes ahead of events queued since, in
                // its old order.
                CapiUploader.transformedEvents.addAll(0, target as List<Map<String, Any>>)
            }
        }
    }
}
