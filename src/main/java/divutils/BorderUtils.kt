/*
 * Emptiness depends on equality with a fresh Expression.Constant(false), so Constant's equals
 * decides the shadow test.
 */
package divutils

import divmodel.BorderStyle
import expressions.Expression

object BorderUtils {
    /** True when the border sets nothing: no corner radius, no shadow and no shadow params. */
    fun isEmpty(border: BorderStyle): Boolean =
        border.cornerRadius == null && border.hasShadow == Expression.Constant(false) && border.shadowParams == null
}
