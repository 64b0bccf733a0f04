// Stand-in for AppLovin's image view helpers; a static forward keeps a trace of its call on the SDK object.
package com.applovin.impl.sdk.utils

import android.net.Uri
import android.widget.ImageView
import com.applovin.impl.sdk.j_2

object ImageViewUtils {
    fun d(sdk: j_2, url: String, view: ImageView, uri: Uri) {
        sdk.trace = listOf("d", sdk, url, view, uri)
    }
}
