/*
 * Lets a view type draw its border from a style whose values are resolved through expressions.
 */
package divviews

import android.view.View
import divmodel.BorderStyle
import expressions.ValueResolver

/** A view that draws its own border. */
interface BorderSupport {
    fun applyBorder(view: View, border: BorderStyle?, resolver: ValueResolver)
}
