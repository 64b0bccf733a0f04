// Stand-in for Appodeal's LevelPlay adapter (com.appodeal.ads.adapters.level_play): only the members that the project's code calls.
package com.appodeal.ads.adapters.level_play

import com.appodeal.ads.AdNetworkInitializationListener
import com.appodeal.ads.utils.AtomicValue

/** The adapter's initializer: [a] holds the pending requests. */
class c {
    @JvmField val a = AtomicValue<List<d>>(emptyList())
}

/** A pending initialization request, whose listener is [b]. */
class d(@JvmField val b: AdNetworkInitializationListener)
