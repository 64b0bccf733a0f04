/*
 * Wraps a one-thread scheduled executor whose thread factory records the worker thread. Scheduled
 * tasks and verifyIsCurrentThread therefore agree on which thread the queue owns. Tasks come in
 * through enqueueAfterDelay, which returns the DelayedTask handle.
 */
package async

import app.dispatch.TaskDispatcher
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import rpc.DelayedTask

/** Runs tasks one at a time on its own worker thread. */
class AsyncQueue {
    /**
     * Volatile, so a check on any thread sees the worker that the factory recorded. It stays null
     * until the executor first builds its thread.
     */
    @Volatile private var thread: Thread? = null

    private val executor = ScheduledThreadPoolExecutor(1) { runnable ->
        Thread(runnable, "AsyncQueue").also {
            // A daemon worker does not keep the JVM alive at exit.
            it.isDaemon = true
            thread = it
        }
    }

    /** Schedules [task] to run on this queue after [delayMs]. */
    fun enqueueAfterDelay(timerId: TimerId, delayMs: Long, task: Runnable): DelayedTask {
        val delayedTask = DelayedTask(this, timerId, task)
        // recorded under the task's lock, which the worker's read waits for, so a short delay cannot miss it
        synchronized(delayedTask) {
            delayedTask.scheduledFuture = executor.schedule(TaskDispatcher(delayedTask, 24), delayMs, TimeUnit.MILLISECONDS)
        }
        return delayedTask
    }

    fun verifyIsCurrentThread() {
        val current = Thread.currentThread()
        // Throws IllegalStateException when called off the worker thread, and from every thread
        // before the worker exists.
        check(current === thread) { "We are running on the wrong thread. Expected to be on the AsyncQueue thread but was ${current.name}" }
    }
}
