// Stand-in for Appodeal's segments (com.appodeal.ads.segments): the active segment.
package com.appodeal.ads.segments

/** A segment; [a] is its id. */
class j_2(@JvmField val a: Long)

object n_2 {
    /** The active segment, when one is set. */
    @JvmField var f: j_2? = null

    /** The active segment, or the default one (id -1) when none is set. */
    @JvmStatic fun b(): j_2 = f ?: j_2(-1)
}
