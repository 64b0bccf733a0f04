// Stands in for Moloco's logger (ad network, not rebuilt): writes to Android's log.
package com.moloco.sdk.internal.publisher

import android.util.Log

object k0_2 {
    @JvmStatic fun q(tag: String, message: String, level: Int) {
        Log.i(tag, message)
    }
}
