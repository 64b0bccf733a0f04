// Stand-in for the Appodeal ads SDK's context holder.
package com.appodeal.ads.context

class h
