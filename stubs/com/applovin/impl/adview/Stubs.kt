// Stand-in for AppLovin's internal ad view class.
package com.applovin.impl.adview

class a_2
