// Stand-in for an obfuscated helper (l.f) that compares enum values kept as ints.
package l

object f {
    @JvmStatic
    fun b(value: Int, other: Int): Boolean = value == other
}
