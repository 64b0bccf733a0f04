package shapes

import sizes.ItemSize

// A rounded rectangle's width, height and corner radius.
class ShapeSize(@JvmField val width: Float, @JvmField val height: Float, @JvmField val radius: Float) : ItemSize
