/*
 * Folds Math.max or Math.min across one or more floats. A NaN argument makes the result NaN, and
 * max prefers 0.0 over -0.0.
 */
package math.ordering

open class FloatMath : ComparisonBase(0) {
    companion object {
        @JvmStatic
        fun max(first: Float, vararg rest: Float): Float {
            // Seeding with first means a call with no extra arguments returns first unchanged.
            var maxValue = first
            for (value in rest) maxValue = Math.max(maxValue, value)
            return maxValue
        }

        @JvmStatic
        fun min(first: Float, vararg rest: Float): Float {
            var minValue = first
            for (value in rest) minValue = Math.min(minValue, value)
            return minValue
        }
    }
}
