/*
 * Every outcome reaches the progress consumer first and then the task.
 */
package datastore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.function.Consumer

/** A bundle's load: each progress goes to [onProgress], and [task] ends with the last one or the failure. */
class BundleLoadTask(private val onProgress: Consumer<LoadProgress>) {
    private val source = TaskCompletionSource<LoadProgress>()
    /**
     * Returns the same source's task on every read.
     */
    val task: Task<LoadProgress> get() = source.task

    fun updateProgress(progress: LoadProgress) = onProgress.accept(progress)

    fun complete(progress: LoadProgress) {
        updateProgress(progress)
        // TaskCompletionSource throws if it has already completed, so complete or fail may run
        // only once in total.
        source.setResult(progress)
    }

    fun fail(exception: StoreException) {
        // Reports zero counts, the exception and state 4 (failed) before failing the task.
        updateProgress(LoadProgress(0, 0, 0L, 0L, exception, 4))
        source.setException(exception)
    }
}
