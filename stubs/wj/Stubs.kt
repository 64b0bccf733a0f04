// Stand-in for obfuscated kotlinx-coroutines pieces (wj): scope and job factories, launch, the default dispatcher, a cancellable continuation; they hand on to kotlinx-coroutines.
package wj

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object i0_2 {
    fun c(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
    fun f(): CoroutineContext = SupervisorJob()

    /** launch: bit 1 of [defaults] takes the empty context instead of [context], bit 2 the default start instead of [start]. */
    fun C(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(
            if (defaults and 1 != 0) EmptyCoroutineContext else context!!,
            if (defaults and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start],
            block
        )
}

object p0 {
    @JvmField val a: CoroutineContext = Dispatchers.Default
}

class m_2<T>(continuation: CancellableContinuation<T>) : ej.f<T>(continuation)
