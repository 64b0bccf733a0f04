/*
 * A counter that starts at 0; next increments first, so the first transaction gets 1.
 */
package local

/** The local store's sequence number; each transaction starts the next one. */
class SequenceTracker {
    private var sequence = 0L

    fun currentSequence() = sequence

    fun next() = ++sequence
}
