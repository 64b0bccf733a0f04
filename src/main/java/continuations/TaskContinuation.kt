/*
 * Kind 26 copies the finished task's outcome into source, and other kinds leave source untouched.
 * then always returns null.
 */
package continuations

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/** Continues a task into [source]; [kind] picks how. */
class TaskContinuation(@JvmField val source: TaskCompletionSource<*>, @JvmField val kind: Int) : Continuation<Any?, Any?> {
    /**
     * source is star-projected, so setting a result needs this unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // The task's result, or its failure, completes the source.
            26 -> if (task.isSuccessful) (source as TaskCompletionSource<Any?>).setResult(task.result) else source.setException(task.exception!!)
        }
        return null
    }
}
