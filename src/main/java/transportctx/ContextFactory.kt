package transportctx

import android.content.Context
import shared.ServiceHolder
import timing.WallClock

/** Makes transport contexts for [context], timed by its two clocks. */
class ContextFactory(val context: Context, val wallClock: WallClock, val monotonicClock: ServiceHolder)
