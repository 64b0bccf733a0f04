// Stand-in for ironSource's InMobi banner adapter (com.ironsource.adapters.inmobi.banner): only the members that the project's code calls.
package com.ironsource.adapters.inmobi.banner

import com.inmobi.ads.InMobiBanner

object InMobiBannerAdapter {
    fun a(banner: InMobiBanner) { banner.trace = listOf("a", banner) }
}
