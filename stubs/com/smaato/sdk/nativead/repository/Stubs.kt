// Stand-in for Smaato's native ad repository (an ad SDK: not rebuilt): its static leaves a trace of its call on the repository.
package com.smaato.sdk.nativead.repository

import android.net.Uri
import android.widget.ImageView

class NativeAdRepository {
    @JvmField var trace: List<Any?>? = null

    companion object {
        @JvmStatic
        fun s(owner: NativeAdRepository, uri: Uri, view: ImageView) {
            owner.trace = listOf("s", uri, view)
        }
    }
}
