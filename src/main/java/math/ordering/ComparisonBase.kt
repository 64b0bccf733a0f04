package math.ordering

/** Base of the ordering helpers; `mode` is the value a subclass passes up (FloatMath passes 0). */
open class ComparisonBase(val mode: Int)
