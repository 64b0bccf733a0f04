// Stand-in for Verve/PubNative's HTTP client (an ad SDK: not rebuilt): its static leaves a trace on the request.
package net.pubnative.lite.sdk.network

class PendingRequest {
    @JvmField var trace: String? = null
}

class PNHttpClient {
    companion object {
        @JvmStatic
        fun a(request: PendingRequest) {
            request.trace = "PNHttpClient.a"
        }
    }
}
