// Stand-in for ironSource's Yandex banner adapter (ad mediation: not rebuilt): each static leaves a trace of its call on the object it is given.
package com.ironsource.adapters.yandex.banner

class YandexBannerAdapter {
    @JvmField var trace: String? = null

    companion object {
        @JvmStatic
        fun b(target: YandexBannerAdapter) {
            target.trace = "YandexBannerAdapter.b"
        }
    }
}
