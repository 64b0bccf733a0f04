// Stand-in for Mintegral's interstitial handler; it keeps a trace of the forward it was given to.
package com.mbridge.msdk.newinterstitial.out

import com.mbridge.msdk.out.BaseExtraInterfaceForHandler

class MBBidNewInterstitialHandler : BaseExtraInterfaceForHandler {
    var trace: List<Any?>? = null
}
