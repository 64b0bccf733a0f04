// Stand-in for myTarget's banner view (an ad SDK: not rebuilt): a plain view and its listener.
package com.my.target.ads

import android.content.Context
import android.widget.FrameLayout

class MyTargetView(context: Context) : FrameLayout(context) {
    interface MyTargetViewListener {
        fun onLoad(adView: MyTargetView)

        fun onNoAd(error: com.my.target.common.models.IAdLoadingError, adView: MyTargetView)

        fun onClick(adView: MyTargetView)

        fun onShow(adView: MyTargetView?)
    }
}
