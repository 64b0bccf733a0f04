// Stand-in for AppLovin's SDK ad type.
package com.applovin.sdk

interface AppLovinAd
