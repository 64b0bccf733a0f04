// Stand-in for Kotlin's runtime (package kotlin.jvm.internal): a mutable int holder.
package kotlin.jvm.internal

class k0_2(@JvmField var b: Int)
