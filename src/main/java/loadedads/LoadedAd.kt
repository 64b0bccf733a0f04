/*
 * Wraps a loaded ad object of any type.
 */
package loadedads

class LoadedAd(val ad: Any)
