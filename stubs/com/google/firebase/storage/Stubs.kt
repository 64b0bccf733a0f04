// Stand-in for Firebase Storage (com.google.firebase.storage): only the members that the project's code calls.
package com.google.firebase.storage

/** A storage task's run: [k] does its work, [a] ends it; each call is kept in [calls]. */
open class y {
    @JvmField val calls = ArrayList<String>()

    open fun k() { calls += "k" }

    fun a() { calls += "a" }
}
