/*
 * Holds loaded ads in one map, keyed by request key.
 */
package adcache

import loadedads.LoadedAd

/** The ads loaded so far, each under its request's key. */
class LoadedAdCache {
    val loadedAds = HashMap<String, LoadedAd>()
}
