package connectivity

import io.flutter.plugin.common.EventChannel

/** Sends the connectivity of [connectivity]'s network to the [eventSink]. */
class ConnectivityStreamHandler(@JvmField val connectivity: Connectivity, @JvmField val eventSink: EventChannel.EventSink)
