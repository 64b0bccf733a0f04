// Stand-in for Amazon's ad SDK (package com.amazon.device.ads): an ad size and its slot.
package com.amazon.device.ads

data class DTBAdSize(val width: Int, val height: Int, val slotUUID: String)
