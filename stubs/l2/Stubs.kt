// Stand-in for the obfuscated crash guard of Facebook's SDK (package l2): code whose owner threw once is skipped from then on.
package l2

object a_2 {
    private val crashing = HashSet<Any>()

    /** True when [owner]'s code threw before and is to be skipped. */
    @Synchronized fun b(owner: Any) = owner in crashing

    /** Takes [error] thrown by [owner]'s code, and marks the owner. */
    @Synchronized fun a(owner: Any, error: Throwable) { crashing += owner }
}
