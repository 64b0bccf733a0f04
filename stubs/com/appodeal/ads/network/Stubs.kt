// Stand-in for the Appodeal ads SDK's request index provider (com.appodeal.ads.network.IndexProvider).
package com.appodeal.ads.network

interface IndexProvider {
    fun removeIndex()
}
