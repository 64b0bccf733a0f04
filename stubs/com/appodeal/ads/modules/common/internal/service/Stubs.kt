// Stand-in for Appodeal's service module types (com.appodeal.ads.modules.common.internal.service).
package com.appodeal.ads.modules.common.internal.service

sealed interface ServiceData {
    data class FacebookAnalytics(val userId: String?, val appId: String?) : ServiceData

    data class Firebase(val appInstanceId: String, val keywords: List<String>) : ServiceData {
        val keywordsAsString: String get() = keywords.joinToString(",")
    }

    data class AppsFlyer(val attributionId: String?, val conversionData: Map<String, Any?>) : ServiceData

    data class Adjust(val attributionId: String?, val conversionData: Map<String, Any?>) : ServiceData
}

/** Told each time a service's data changes. */
fun interface ServiceDataCallback {
    fun onServiceDataUpdated(data: ServiceData)
}

class ServiceInfo(val buildVersion: String?, val sdkVersion: String?, val isInitialized: Boolean)

sealed interface ServiceOptions {
    class Firebase(val expirationDuration: Long?) : ServiceOptions
}
