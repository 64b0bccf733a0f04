// Stand-in for Smaato's SDK repository; a static forward keeps a trace of its call on the repository.
package com.smaato.sdk.core.mvvm.repository

import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest
import com.smaato.sdk.core.util.fi.Consumer

class SmaatoSdkRepository {
    var trace: List<Any?>? = null

    companion object {
        fun i(repository: SmaatoSdkRepository, first: Consumer<*>, request: SomaAdRequest, second: Consumer<*>) {
            repository.trace = listOf("i", repository, first, request, second)
        }
    }
}
