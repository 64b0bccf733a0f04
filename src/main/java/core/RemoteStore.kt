/*
 * Remembers the highest batch value sent, so repeated sendPendingWrites calls skip batches that
 * were already sent.
 */
package core

import java.util.function.Consumer

/** Sends the local store's mutation batches to the backend through [writeStream], each batch once. */
class RemoteStore(private val localStore: o6.l_2, private val writeStream: Consumer<q6.Batch>) {
    private var lastBatchIdSent = 0

    fun sendPendingWrites() {
        for (batch in localStore.c.batches) {
            // With lastBatchIdSent at 3 and batches 3, 4 and 5, it sends 4 and 5 and ends at 5.
            if (batch.a > lastBatchIdSent) {
                writeStream.accept(batch)
                lastBatchIdSent = batch.a
            }
        }
    }
}
