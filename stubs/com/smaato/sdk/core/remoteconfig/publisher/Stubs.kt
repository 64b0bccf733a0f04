// Stand-in for Smaato's publisher remote config (com.smaato.sdk.core.remoteconfig.publisher): only the members that the project's code calls.
package com.smaato.sdk.core.remoteconfig.publisher

/** Holds the entry [e] that the debug network loads. */
class b_2(@JvmField val e: Any?)
