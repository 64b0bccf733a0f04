/*
 * The coroutine body that flushes a client's queued messages.
 */
package sessionjobs

import android.os.Message
import android.os.Messenger
import app.util.MultiRoleHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Sends a session client's lifecycle messages, the latest of each code in queue order, to the
// service bound in the client's slotD; with no service bound they go back to the client's queue.
class SessionSendJob(
    private val client: MultiRoleHolder,
    private val messages: ArrayList<Message>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Lists codes in first-seen order and takes one pick per code from findLatestByWhat; a
        // code with no pick has none of its messages sent.
        val latest = messages.map { it.what }.distinct()
            .mapNotNull { MultiRoleHolder.findLatestByWhat(client, messages, it) }.toSet()
        // Read once, so the whole batch goes either to the service or back to the queue.
        val service = client.slotD as Messenger?
        for (message in messages.filter { it in latest }) {
            if (service == null) client.enqueueMessage(message) else service.send(message)
        }
    }
}
