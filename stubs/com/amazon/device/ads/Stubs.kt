// Stand-in for Amazon's ad SDK (package com.amazon.device.ads): an ad size and its slot, the ad callback, response and error.
package com.amazon.device.ads

data class DTBAdSize(val width: Int, val height: Int, @JvmField val slotUUID: String) {
    fun getSlotUUID(): String = slotUUID
}

interface DTBAdCallback {
    fun onFailure(adError: AdError)
    fun onSuccess(dtbAdResponse: DTBAdResponse)
}

class DTBAdResponse

/**
 * This code is a plain Int, where the SDK's getCode() gives an ErrorCode enum.
 */
class AdError(@JvmField val code: Int, @JvmField val message: String?)
