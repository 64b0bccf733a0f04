/*
 * Kind 29 hides the view through target, which must then be an AnimationHelper or the cast throws;
 * other kinds do nothing.
 */
package consumers

import android.view.View
import java.util.function.Consumer
import visibility.AnimationHelper

/** Acts on a view; [kind] picks what it does with [target]. */
class ViewConsumer(@JvmField val target: Any?, @JvmField val kind: Int) : Consumer<View> {
    override fun accept(view: View) {
        when (kind) {
            29 -> (target as AnimationHelper).hide(view)
        }
    }
}
