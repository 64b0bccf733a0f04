// Stand-in for Smaato's app-background handler (an ad SDK: not rebuilt): each static leaves a trace of its call on the object it is given.
package com.smaato.sdk.core.appbgdetection

class AppBackgroundAwareHandler {
    @JvmField var trace: String? = null

    companion object {
        @JvmStatic
        fun c(target: AppBackgroundAwareHandler) {
            target.trace = "AppBackgroundAwareHandler.c"
        }
    }
}
