// Stand-in for Bidon's banner size helpers (org.bidon.sdk.ads.banner.ext): each format's size in dp, an adaptive one by device.
package org.bidon.sdk.ads.banner.ext

import org.bidon.sdk.ads.banner.BannerFormat
import org.bidon.sdk.ads.banner.helper.DeviceInfo

fun getWidth(format: BannerFormat): Int = when (format) {
    BannerFormat.Banner -> 320
    BannerFormat.LeaderBoard -> 728
    BannerFormat.MRec -> 300
    BannerFormat.Adaptive -> if (DeviceInfo.isTablet()) 728 else 320
}

fun getHeight(format: BannerFormat): Int = when (format) {
    BannerFormat.Banner -> 50
    BannerFormat.LeaderBoard -> 90
    BannerFormat.MRec -> 250
    BannerFormat.Adaptive -> if (DeviceInfo.isTablet()) 90 else 50
}
