// Stand-in for the Flutter engine's plugin channels (not served): the event sink a stream handler sends to.
package io.flutter.plugin.common

class EventChannel {
    /** The Dart side of an event stream; the engine, or a test, hands it in. */
    interface EventSink {
        fun success(event: Any?)
    }
}
