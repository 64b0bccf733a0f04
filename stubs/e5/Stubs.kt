// Stand-in for obfuscated Firebase and Sentry pieces (e5): the component container and the cache-file filter.
package e5

import java.io.File
import java.io.FileFilter

/** The dependencies a component factory may ask for, by class or by qualified key. */
class c(private val dependencies: Map<Any, Any?>) {
    fun <T> get(type: Class<T>): T? = type.cast(dependencies[type])
    fun <T> f(type: Class<T>): () -> T? = { get(type) }
    fun e(key: s4.p_2): Any? = dependencies[key]
}

/** Accepts the files of the processor's folder that it has not processed yet. */
class b_2(private val processor: io.sentry.r_2, kind: Int) : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.absolutePath !in processor.d
}
