/*
 * Kind 19 runs the action at once on the caller's thread; other kinds ignore it.
 */
package consumers

import java.util.function.Consumer

/** Acts on a runnable; [kind] picks what it does with it. */
class ActionConsumer(@JvmField val kind: Int) : Consumer<Runnable> {
    override fun accept(action: Runnable) {
        when (kind) {
            19 -> action.run()
        }
    }
}
