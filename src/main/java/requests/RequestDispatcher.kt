/*
 * A thread with a volatile stop flag that other threads set.
 */
package requests

// The thread that sends requests on from the cache queue; quit asks it to stop.
class RequestDispatcher : Thread() {
    @Volatile @JvmField var quit = false
}
