package shared

/** A service picked by [kind]. */
class ServiceHolder(val kind: Int)
