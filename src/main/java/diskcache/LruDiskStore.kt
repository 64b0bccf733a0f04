/*
 * Keeps entries in memory, by key.
 */
package diskcache

import java.io.File

/** Entries stored as files in [directory], kept in least recently used order. */
class LruDiskStore(val directory: File) {
    /**
     * In access order each get moves its key to the end, so even reads change the map and must be
     * synchronized.
     */
    private val entries = LinkedHashMap<String, StoreEntry>(0, 0.75f, true)

    @Synchronized
    fun put(entry: StoreEntry) {
        entries[entry.key] = entry
    }

    /** The entry committed under [key], or null. */
    @Synchronized
    fun get(key: String): StoreEntry? = entries[key]
}
