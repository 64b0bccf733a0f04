// Stand-in for Appodeal's consent manager (package com.appodeal.consent.parameters): a consent update request.
package com.appodeal.consent.parameters

data class ConsentUpdateRequestParametersAsync(
    val consentToken: String?, val paid: Boolean, val sessionId: String?, val segKey: String?, val contextSource: Any?,
)
