/*
 * For key "abc" the files are "abc" and "abc.tmp" in the directory.
 */
package diskcache

import java.io.File

/** The files of one key in [directory]: the committed one and the one being written. */
class StoreEntry(directory: File, val key: String) {
    val cleanFile = File(directory, key)
    val dirtyFile = File(directory, "$key.tmp")
}
