// Stand-in for Bidon's adapter API (org.bidon.sdk.adapter): a demand's id, a banner's view holder and the events an ad source emits.
package org.bidon.sdk.adapter

import android.view.View
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.config.BidonError

data class DemandId(val demandId: String)

class AdViewHolder(val networkAdview: View)

sealed class AdEvent {
    data class Fill(val ad: Ad) : AdEvent()
    data class LoadFailed(val cause: BidonError) : AdEvent()
}
