// Stand-in for the Appodeal ads SDK's IAB click helpers (com.appodeal.ads.adapters.iab.utils): the click listener and the click callback.
package com.appodeal.ads.adapters.iab.utils

import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener

interface a_2 : UnifiedAdCallbackClickTrackListener

interface b_2 {
    fun f(clickListener: a_2?)
    fun a()
    fun b()
}
