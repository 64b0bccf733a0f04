/*
 * Bundles a rounded shape's fill colour, size and outline; fillColor simply returns color.
 */
package shapes

// How a rounded shape is painted: its fill colour, size and outline.
class ShapeStyle(
    @JvmField val color: Int,
    @JvmField val size: ShapeSize,
    @JvmField val strokeWidth: Float,
    @JvmField val strokeColor: Int,
) {
    fun fillColor(): Int = color
}
