/*
 * Holds a session's store and a slot for the user id.
 */
package metadata

import app.cache.obfuscated.MetadataStore
import java.util.concurrent.atomic.AtomicMarkableReference

/** A session's metadata: where it is stored, and the user id, which stays null until set. */
class SessionMetadata(@JvmField val store: MetadataStore) {
    /**
     * The id and its mark change together, atomically; they start as null and false.
     */
    @JvmField
    val userId = AtomicMarkableReference<String?>(null, false)
}
