/*
 * Draws indicator pieces on a canvas: one item centred at a point with fill and stroke, and a
 * rounded background.
 */
package indicators

import android.graphics.Canvas
import android.graphics.RectF
import sizes.ItemSize

// Draws a page indicator's items and background.
interface IndicatorDrawer {
    fun drawRoundedItem(canvas: Canvas, centerX: Float, centerY: Float, floatItemSize: ItemSize, itemColor: Int, strokeWidth: Float, strokeColor: Int)

    fun drawRoundedBackground(canvas: Canvas, rect: RectF)
}
