// Stand-in for ExoPlayer's SmoothStreaming source (com.google.android.exoplayer2.source.smoothstreaming): only the members that the project's code calls.
package com.google.android.exoplayer2.source.smoothstreaming

class SsMediaSource {
    var trace: List<Any?>? = null

    companion object {
        fun a(owner: SsMediaSource) { owner.trace = listOf("a", owner) }
    }
}
