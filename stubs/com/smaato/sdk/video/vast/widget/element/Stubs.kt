// Stand-in for Smaato's VAST element presenter and view (an ad SDK: not rebuilt): each static leaves a trace of its call on the object it is given.
package com.smaato.sdk.video.vast.widget.element

class VastElementPresenterImpl {
    @JvmField var trace: String? = null

    companion object {
        @JvmStatic
        fun c(target: VastElementPresenterImpl) {
            target.trace = "VastElementPresenterImpl.c"
        }
    }
}

class VastElementView {
    @JvmField var trace: String? = null

    companion object {
        @JvmStatic
        fun e(target: VastElementView) {
            target.trace = "VastElementView.e"
        }
    }
}
