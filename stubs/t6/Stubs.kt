// Stand-in for Firestore's utility callbacks (t6): a listener, a supplier and the async queue.
package t6

interface m_2<T> {
    fun a(result: T)
}

interface n_2<T> {
    fun get(): T
}

/** The queue that later tasks are handed to. */
fun interface d {
    fun a(task: Runnable)
}
