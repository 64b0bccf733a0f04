// Stand-in for the Appodeal ads SDK's endpoint holder (com.appodeal.ads.networking.endpoint.b_2): its lazily made index provider [e].
package com.appodeal.ads.networking.endpoint

import com.appodeal.ads.network.IndexProvider

object b_2 {
    @JvmField val e = lazy {
        object : IndexProvider {
            override fun removeIndex() {}
        }
    }
}
