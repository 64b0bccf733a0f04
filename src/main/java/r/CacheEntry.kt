package r

import android.graphics.Bitmap
import java.lang.ref.WeakReference

/** One cached bitmap, held weakly, with its identity [hash], decoded [extras] and size [level]. */
class CacheEntry(
    @JvmField val hash: Int,
    @JvmField val reference: WeakReference<Bitmap>,
    @JvmField val extras: Map<String, Any>,
    @JvmField val level: Int
)
