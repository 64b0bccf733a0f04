/*
 * The range methods report each change to next and return the new range, and then turns a token
 * task into the call's task.
 */
package delegates

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.smaato.sdk.core.remoteconfig.global.e
import filters.KeyCallback
import keys.BoundMode
import keys.KeyRange
import keys.KeyValue
import options.QueryOptions

// Kind 19 takes a query's changes as they come, for the index in target: each changed range is
// returned and told to the strategy. As a continuation, it is a call that needs a reCAPTCHA token:
// target makes the call from the token.
class QueryDelegate(@JvmField val target: Any?, @JvmField val kind: Int) : Continuation<String, Task<Any?>> {
    /**
     * Reports the change from passedRange to queriedRange and returns queriedRange unchanged.
     */
    fun applyFilter(passedRange: KeyRange, queriedRange: KeyRange, next: e): KeyRange {
        next.onRangeChanged(passedRange, queriedRange)
        return queriedRange
    }

    fun clipAndDelegate(parentRange: KeyRange, name: BoundMode, child: KeyValue, options: QueryOptions, callback: KeyCallback, next: e): KeyRange {
        // The returned range is parentRange.withChild(name, child), which is reported as a change
        // from parentRange.
        val changed = parentRange.withChild(name, child)
        next.onRangeChanged(parentRange, changed)
        return changed
    }

    /**
     * A successful token task is handed to target. A failed one becomes a failed task with its
     * exception, and checkNotNull throws NullPointerException if that exception is null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<String>): Task<Any?> =
        if (task.isSuccessful) (target as (String) -> Task<Any?>)(task.result) else Tasks.forException(Preconditions.checkNotNull(task.exception))
}
