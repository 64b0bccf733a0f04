/*
 * Commits or discards the dirty file of one entry.
 */
package diskedit

import diskcache.LruDiskStore
import diskcache.StoreEntry

/** Writes [entry]'s dirty file; [complete] commits it into [store] or drops it. */
class StoreEditor(val store: LruDiskStore, val entry: StoreEntry) {
    fun complete(success: Boolean) {
        val dirty = entry.dirtyFile
        if (success && dirty.exists()) {
            // The old committed file is deleted first, since File.renameTo can fail when the
            // target exists.
            entry.cleanFile.delete()
            dirty.renameTo(entry.cleanFile)
            store.put(entry)
        } else {
            // A failure, or a missing dirty file, leaves the committed file and the store as they
            // were.
            dirty.delete()
        }
    }
}
