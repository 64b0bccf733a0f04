// Stand-in for AppsFlyer's SDK (com.appsflyer): only the members that the project's code calls.
package com.appsflyer

object AFLogger {
    /** The last call of [a], with the function handed to it. */
    var trace: List<Any?>? = null

    fun a(block: Function1<Any?, Unit>) { trace = listOf("a", block) }
}
