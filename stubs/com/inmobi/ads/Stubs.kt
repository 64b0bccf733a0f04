// Stand-in for InMobi's ads SDK (an ad SDK: not rebuilt): each static leaves a trace of its call on the object it is given.
package com.inmobi.ads

class InMobiAudio {
    @JvmField var trace: String? = null

    companion object {
        @JvmStatic
        fun a(target: InMobiAudio) {
            target.trace = "InMobiAudio.a"
        }
    }
}

class InMobiBanner {
    var trace: List<Any?>? = null
}

/**
 * InMobi's also carries a status code and message.
 */
class InMobiAdRequestStatus
