// Stand-in for Yandex mobile ads' common types (com.yandex.mobile.ads.common): a request error and an impression's data with its revenue.
package com.yandex.mobile.ads.common

class AdRequestError(@JvmField val code: Int, @JvmField val description: String?)

class ImpressionData(@JvmField val revenue: Double)
