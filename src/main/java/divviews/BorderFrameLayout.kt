package divviews

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.yandex.mobile.ads.R
import divmodel.BorderStyle
import expressions.ValueResolver

/** A frame that draws its own border: its outline rounded by the corner radius, raised when it has a shadow. */
class BorderFrameLayout(context: Context) : FrameLayout(context), BorderSupport {
    var cornerRadius = 0f
        private set

    override fun applyBorder(view: View, border: BorderStyle?, resolver: ValueResolver) {
        cornerRadius = (border?.cornerRadius?.evaluate(resolver) as Number?)?.toFloat() ?: 0f
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
        }
        clipToOutline = cornerRadius > 0
        val shadow = border != null && border.hasShadow.evaluate(resolver) as Boolean
        elevation = if (shadow) resources.getDimension(R.dimen.div_shadow_elevation) else 0f
    }
}
