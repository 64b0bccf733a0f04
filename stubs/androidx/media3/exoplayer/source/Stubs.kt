// Stand-in for AndroidX Media3 ExoPlayer's media source event types; a static forward keeps a trace of its call on the dispatcher.
package androidx.media3.exoplayer.source

class MediaLoadData

interface MediaSource {
    class MediaPeriodId
}

interface MediaSourceEventListener {
    class EventDispatcher {
        var trace: List<Any?>? = null

        companion object {
            fun b(dispatcher: EventDispatcher, listener: MediaSourceEventListener, periodId: MediaSource.MediaPeriodId, loadData: MediaLoadData) {
                dispatcher.trace = listOf("b", dispatcher, listener, periodId, loadData)
            }
        }
    }
}
