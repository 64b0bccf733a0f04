// Stand-in for Sentry's hint utilities (io.sentry.util).
package io.sentry.util

import io.sentry.b0

object c {
    /** A hint that carries the given object for type checks. */
    @JvmStatic
    fun a(typeCheckHint: Any?): b0 = b0().apply { typeCheck = typeCheckHint }
}
