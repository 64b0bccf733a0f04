package visibility

import android.view.View

/** Hides views by fading them out. */
class AnimationHelper(private val durationMs: Long = 300) {
    fun hide(view: View) {
        view.animate().alpha(0f).setDuration(durationMs).withEndAction { view.visibility = View.GONE }
    }
}
