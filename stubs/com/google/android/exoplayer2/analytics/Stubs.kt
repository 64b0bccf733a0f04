// Stand-in for ExoPlayer's analytics (com.google.android.exoplayer2.analytics): only the members that the project's code calls.
package com.google.android.exoplayer2.analytics

class DefaultAnalyticsCollector {
    var trace: List<Any?>? = null

    companion object {
        fun h0(owner: DefaultAnalyticsCollector) { owner.trace = listOf("h0", owner) }
    }
}
