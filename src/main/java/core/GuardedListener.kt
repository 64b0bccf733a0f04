/*
 * Wraps an event listener together with a mute flag.
 */
package core

import datastore.StoreException

/** Hands events on to [listener] until it is muted. */
class GuardedListener(@JvmField val listener: EventListener) {
    /**
     * Volatile, so muting on one thread is seen by the thread that delivers events.
     */
    @Volatile @JvmField var muted = false

    fun interface EventListener {
        fun onEvent(value: Any?, error: StoreException?)
    }
}
