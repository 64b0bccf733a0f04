// Stand-in for an obfuscated logger found in Moloco's SDK package (an ad SDK: not rebuilt): writes to android.util.Log.
package com.moloco.sdk.internal.publisher

import android.util.Log

object k0_2 {
    /** Logs the formatted message under [tag]; [level] 1 is debug, anything else a warning. */
    @JvmStatic
    fun q(tag: String, format: String, level: Int, vararg args: Any?) {
        Log.println(if (level == 1) Log.DEBUG else Log.WARN, tag, String.format(format, *args))
    }
}
