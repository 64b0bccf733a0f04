// Stand-in for AppLovin's SDK networking (com.applovin.impl.sdk.network): only the members that the project's code calls.
package com.applovin.impl.sdk.network

class b_2 {
    var trace: List<Any?>? = null

    companion object {
        fun d(owner: b_2) { owner.trace = listOf("d", owner) }
    }
}
