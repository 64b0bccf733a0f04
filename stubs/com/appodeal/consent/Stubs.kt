// Stand-in for Appodeal's consent manager (package com.appodeal.consent): no consent service here, so updates fail.
package com.appodeal.consent

import com.appodeal.consent.parameters.ConsentUpdateRequestParametersAsync

class ConsentForm

interface OnConsentFormLoadSuccessListener {
    fun onConsentFormLoadSuccess(form: ConsentForm)
}

interface ConsentInfoUpdateCallback {
    fun onUpdated()
    fun onFailed(error: Throwable)
}

class ConsentManager {
    companion object {
        /** The parameters of the last update asked for. */
        @JvmStatic var lastParameters: ConsentUpdateRequestParametersAsync? = null

        @JvmStatic
        fun requestConsentInfoUpdate(parameters: ConsentUpdateRequestParametersAsync, callback: ConsentInfoUpdateCallback) {
            lastParameters = parameters
            // Always reports failure here, while Appodeal's ConsentManager asks its consent
            // service first.
            callback.onFailed(IllegalStateException("No consent service"))
        }
    }
}
