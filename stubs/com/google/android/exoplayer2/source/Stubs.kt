// Stand-in for ExoPlayer 2's media source event types; a static forward keeps a trace of its call on the dispatcher.
package com.google.android.exoplayer2.source

class MediaLoadData

interface MediaSource {
    class MediaPeriodId
}

interface MediaSourceEventListener {
    class EventDispatcher {
        var trace: List<Any?>? = null

        companion object {
            fun d(dispatcher: EventDispatcher, listener: MediaSourceEventListener, periodId: MediaSource.MediaPeriodId, loadData: MediaLoadData) {
                dispatcher.trace = listOf("d", dispatcher, listener, periodId, loadData)
            }
        }
    }
}
