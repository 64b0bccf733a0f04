/*
 * Copies an entry's committed file into memory at construction, which fixes its bytes.
 */
package diskcache

/** A read of an entry as it was committed. */
class SnapshotHandle(entry: StoreEntry) {
    val key = entry.key
    val bytes: ByteArray = entry.cleanFile.readBytes()
}
