/*
 * As a ServiceConnection it casts its owner to a MultiRoleHolder. On connecting it stores the
 * service's Messenger and flushes the queued messages through a coroutine. On disconnecting it
 * clears the Messenger, so later messages wait in the queue again.
 */
package handlers

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import app.util.MultiRoleHolder
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.CoroutineContext
import scopes.CoroutineLauncher
import sessionjobs.SessionSendJob

// Handles the actions that reach its owner; the owner and the kind of action are kept for that.
// Kind 2 is a session lifecycle client's connection to its service.
class ActionHandler(@JvmField val owner: Any?, @JvmField val kind: Int) : ServiceConnection {
    // The service's Messenger goes to the client's slotD, and the messages waiting in its queue
    // are sent as sendMessageCode sends them: the latest of each code.
    @Suppress("UNCHECKED_CAST")
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        val client = owner as MultiRoleHolder
        // This is set before the job is launched because SessionSendJob reads slotD when it runs;
        // without it, the job would put every message back in the queue.
        client.slotD = Messenger(service)
        // drainTo moves only the messages queued at this moment, so anything enqueued afterwards
        // stays in the deque for the next flush.
        val messages = ArrayList<Message>()
        (client.slotE as LinkedBlockingDeque<Message>).drainTo(messages)
        // defaults 3 sets both bits, so the null context and start 0 are ignored; the job runs in
        // the slotC scope with an empty extra context and CoroutineStart.DEFAULT.
        CoroutineLauncher.launch(
            CoroutineLauncher.scopeOf(client.slotC as CoroutineContext),
            null,
            0,
            SessionSendJob(client, messages, null),
            3,
        )
    }

    // Without a service, later messages wait in the client's queue again.
    override fun onServiceDisconnected(name: ComponentName?) {
        (owner as MultiRoleHolder).slotD = null
    }
}
