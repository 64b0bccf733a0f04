// Stand-in for Kotlin's obfuscated empty collections (kotlin.collections.m0_2, o0_2), handing on to the standard library's.
package kotlin.collections

object m0_2 {
    @JvmField val b: List<Nothing> = emptyList()
}

object o0_2 {
    @JvmField val b: Map<Any?, Nothing> = emptyMap()
}
