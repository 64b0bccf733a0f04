package adcache

import adloading.AdLoadRequest
import loadedads.LoadedAd

/** An ad being loaded for [request], to go into [cache] once it has loaded. */
class PendingAdLoad(val cache: LoadedAdCache, val request: AdLoadRequest, val loadedAd: LoadedAd)
