// Stands in for Appodeal's tracker (ad network, not rebuilt): component callbacks that clear the
// shared foreground flag when the app's UI is hidden.
package com.appodeal.ads.utils.tracker

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import java.util.concurrent.atomic.AtomicBoolean

class b_2(@JvmField val a: AtomicBoolean, @JvmField val b: Int) : ComponentCallbacks2 {
    override fun onTrimMemory(level: Int) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) a.set(false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    @Deprecated("ComponentCallbacks") override fun onLowMemory() {}
}
