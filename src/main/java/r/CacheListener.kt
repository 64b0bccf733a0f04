/*
 * Stores, finds and trims bitmaps together with their decoded extras and size.
 */
package r

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** A bitmap cache keyed by Coil's memory cache keys. */
interface CacheListener {
    fun put(cacheKey: MemoryCache.Key, bitmap: Bitmap, decodedExtras: Map<String, Any>, size: Int)

    fun trimToLevel(level: Int)

    fun get(cacheKey: MemoryCache.Key): CacheResult?
}
