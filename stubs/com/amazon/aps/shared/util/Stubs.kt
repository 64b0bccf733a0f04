// Stand-in for Amazon APS's network manager; a static forward keeps a trace of its call on the manager.
package com.amazon.aps.shared.util

class APSNetworkManager {
    var trace: List<Any?>? = null

    companion object {
        fun a(manager: APSNetworkManager, first: String, second: String, third: String) {
            manager.trace = listOf("a", manager, first, second, third)
        }
    }
}
