// Stand-in for Appodeal's ad types (com.appodeal.ads.modules.common.internal.adtype).
package com.appodeal.ads.modules.common.internal.adtype

enum class AdType { Banner, Interstitial, Native }
