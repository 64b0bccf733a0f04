// Stands in for Smaato's remote-config strategy (ad network, not rebuilt): told each change of a
// query's range; the caller hands in the implementation.
package com.smaato.sdk.core.remoteconfig.global

interface e {
    fun onRangeChanged(from: Any, to: Any)
}
