/*
 * Fades a view to transparent over 300 ms, then sets it to GONE once the animation ends.
 */
package visibility

import android.view.View

/** Hides views by fading them out. */
class AnimationHelper {
    fun hide(view: View) {
        view.animate().alpha(0f).setDuration(300).withEndAction { view.visibility = View.GONE }
    }
}
