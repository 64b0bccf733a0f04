// Stand-in for AppLovin's SDK (package com.applovin.impl.sdk.ad): an ad source that carries its listener's holder, and an ad.
package com.applovin.impl.sdk.ad

class e(@JvmField val c_3: Any?)

class b_2
