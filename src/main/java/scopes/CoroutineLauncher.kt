/*
 * Adapts launch arguments passed as plain values to kotlinx-coroutines.
 */
package scopes

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Starts coroutines through kotlinx-coroutines for callers that pass launch's arguments as values:
// bit 1 of defaults takes the default context, bit 2 the default start.
object CoroutineLauncher {
    /**
     * CoroutineScope adds a Job when the context has none.
     */
    @JvmStatic fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /**
     * With defaults 3, both values are ignored, giving an empty context and
     * CoroutineStart.DEFAULT. With defaults 0, start 1 picks entries[1], which is LAZY, and a null
     * context throws through !!.
     */
    @JvmStatic fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = scope.launch(
        if (defaults and 1 != 0) EmptyCoroutineContext else context!!,
        if (defaults and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start],
        block,
    )
}
