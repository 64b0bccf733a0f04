// Stand-in for Appodeal's shared module constants (com.appodeal.ads.modules.common.internal): only the members that the project's code calls.
package com.appodeal.ads.modules.common.internal

object LogConstants {
    const val EVENT_NOTIFY_LOADED = "notify loaded"
}
