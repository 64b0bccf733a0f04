// Stand-in for myTracker's personalize client; each static forward keeps a trace of its call on the client.
package com.my.tracker.personalize

class PersonalizeApiClient {
    var trace: List<Any?>? = null

    interface OnCompleteListener

    companion object {
        fun a(client: PersonalizeApiClient, listener: OnCompleteListener, request: PersonalizeRequest, first: String) {
            client.trace = listOf("a", client, listener, request, first)
        }

        fun c(client: PersonalizeApiClient, listener: OnCompleteListener, request: PersonalizeRequest, response: PersonalizeResponse) {
            client.trace = listOf("c", client, listener, request, response)
        }
    }
}

class PersonalizeRequest

class PersonalizeResponse
