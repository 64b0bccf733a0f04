package shapes

// The parameters of an indicator's shapes.
class ShapeParams(@JvmField val style: ShapeStyle)
