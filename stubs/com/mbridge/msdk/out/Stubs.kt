// Stand-in for Mintegral's ad handlers; a handler keeps a trace of the forward it was given to.
package com.mbridge.msdk.out

interface BaseExtraInterfaceForHandler

class MBBidRewardVideoHandler : BaseExtraInterfaceForHandler {
    var trace: List<Any?>? = null
}
