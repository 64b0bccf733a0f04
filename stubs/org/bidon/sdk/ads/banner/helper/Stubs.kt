// Stand-in for Bidon's device info (org.bidon.sdk.ads.banner.helper): a tablet is a screen at least 600dp wide at its narrowest.
package org.bidon.sdk.ads.banner.helper

import android.content.res.Resources

object DeviceInfo {
    @JvmStatic
    fun isTablet(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600
}
