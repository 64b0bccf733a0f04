package l

/** Log levels as numbers: 1 debug, 2 info, 3 warn, 4 error. */
object LogLevel {
    /** The level's rank, 0 (debug) to 3 (error). */
    @JvmStatic
    fun ordinal(level: Int): Int = level - 1
}
