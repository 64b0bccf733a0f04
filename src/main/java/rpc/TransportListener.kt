package rpc

/** Hears of its [transport]'s events. */
class TransportListener(@JvmField val transport: Transport)
