/*
 * Holds a call's mutable cancelled and completed flags, both starting false.
 */
package calls

class CallState {
    @JvmField var cancelled = false
    @JvmField var completed = false
}
