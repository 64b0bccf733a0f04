/*
 * Marks are never removed; handleThrowable both marks and logs.
 */
package crashshield

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/** Marks the objects whose code has crashed, so that their callbacks stop running. */
object CrashGuard {
    /**
     * Weak keys let marked objects still be garbage collected, and the synchronized wrapper allows
     * calls from several threads. Membership is tested with equals.
     */
    private val crashing = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<Any, Boolean>()))

    fun isObjectCrashing(o: Any): Boolean = o in crashing

    fun handleThrowable(o: Any, t: Throwable) {
        crashing.add(o)
        Log.e("CrashGuard", "Crash in ${o.javaClass.name}", t)
    }
}
