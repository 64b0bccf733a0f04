/*
 * Declares an ad load request, which is identified only by its string key.
 */
package adloading

class AdLoadRequest(val key: String)
