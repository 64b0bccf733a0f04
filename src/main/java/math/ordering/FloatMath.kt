package math.ordering

open class FloatMath : ComparisonBase(0) {
    companion object {
        @JvmStatic
        fun max(first: Float, vararg rest: Float): Float {
            var max_value = first
            // Math.max returns NaN if either argument is NaN, so one NaN anywhere makes the result
            // NaN.
            for (value in rest) max_value = Math.max(max_value, value)
            return max_value
        }

        @JvmStatic
        fun min(first: Float, vararg rest: Float): Float {
            var min_value = first
            for (value in rest) min_value = Math.min(min_value, value)
            return min_value
        }
    }
}
