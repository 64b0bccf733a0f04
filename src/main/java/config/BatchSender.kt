/*
 * Each schedule call queues its own one-shot send on the executor, and that send drains the shared
 * set and stores it as a string set.
 */
package config

import android.content.Context
import core.AppContextHolder
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import repository.ConfigRepository

// Sends the pending entries, which it shares with its owner, as one batch: the send takes them out
// of the set and writes them to the preferences named by key.
class BatchSender(
    appContextHolder: AppContextHolder,
    configRepository: ConfigRepository,
    settingsLoader: SettingsLoader,
    configStore: ConfigStore,
    private val context: Context,
    private val key: String,
    private val pending: MutableSet<Any>,
    clock: Clock,
    private val executor: ScheduledExecutorService,
) {
    fun schedule(delayMillis: Long) {
        executor.schedule({ send() }, delayMillis, TimeUnit.MILLISECONDS)
    }

    private fun send() {
        // The snapshot and the clear happen under the set's lock, so anything that adds must lock
        // it too; entries added afterwards wait for the next send. Entries with equal strings
        // merge, for example 1 and "1".
        val batch = synchronized(pending) { pending.map { it.toString() }.toSet().also { pending.clear() } }
        // Replaces the stored "batch" set, even with an empty one; apply writes it in the
        // background.
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putStringSet("batch", batch).apply()
    }
}
