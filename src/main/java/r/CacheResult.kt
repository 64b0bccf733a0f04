package r

import android.graphics.Bitmap

/** A bitmap found in the cache, with the extras it was stored with. */
class CacheResult(
    @JvmField val bitmap: Bitmap,
    @JvmField val extras: Map<String, Any>
)
