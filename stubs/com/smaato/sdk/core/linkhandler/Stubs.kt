// Stand-in for Smaato's link handler; a static forward keeps a trace of its call on the handler.
package com.smaato.sdk.core.linkhandler

class LinkHandler {
    var trace: List<Any?>? = null

    companion object {
        fun d(handler: LinkHandler, url: String, first: Runnable, second: Runnable) {
            handler.trace = listOf("d", handler, url, first, second)
        }
    }
}
