// Stand-in for an obfuscated task class (io.sentry.cache.f) that runs one of several jobs, chosen by its kind.
package io.sentry.cache

class f(private val kind: Int, private val a: Any?, private val b: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // A later user reaches the client.
            16 -> (a as m6.n_2).trace = listOf(b)
            // The local store saves the bundle's metadata.
            27 -> (b as bundle.BundleHeader).let { (a as local.LocalDataStore).bundles[it.bundleId] = it }
        }
    }
}
