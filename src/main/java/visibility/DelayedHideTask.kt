/*
 * Pairs a possibly null view with the helper that hides it and a flag for a pending hide.
 */
package visibility

import android.view.View

/** A pending hide of [view]; [isScheduled] while it waits. */
class DelayedHideTask(@JvmField val view: View?, @JvmField val animationHelper: AnimationHelper) {
    @JvmField var isScheduled = false
}
