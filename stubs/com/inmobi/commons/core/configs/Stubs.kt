// Stand-in for InMobi's SDK config (an ad SDK: not rebuilt): the web asset cache's config keeps the trace of a call made on it.
package com.inmobi.commons.core.configs

class AdConfig {
    class WebAssetCacheConfig {
        @JvmField var trace: List<Any?>? = null
    }
}
