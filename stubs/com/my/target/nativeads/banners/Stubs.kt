// Stand-in for myTarget's ad SDK (package com.my.target.nativeads.banners): a native ad's texts and rating.
package com.my.target.nativeads.banners

class NativePromoBanner(val title: String?, val description: String?, val ctaText: String?, val rating: Double?)
