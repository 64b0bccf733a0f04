package shared

/** A service picked by [kind]; each kind tells the time. */
class ServiceHolder(val kind: Int) {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
