// Stand-in for obfuscated kotlinx-coroutines pieces (wj): scope and job factories, the default dispatcher, a cancellable continuation; they hand on to kotlinx-coroutines.
package wj

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object i0_2 {
    fun c(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
    fun f(): CoroutineContext = SupervisorJob()
}

object p0 {
    @JvmField val a: CoroutineContext = Dispatchers.Default
}

class m_2<T>(continuation: CancellableContinuation<T>) : ej.f<T>(continuation)
