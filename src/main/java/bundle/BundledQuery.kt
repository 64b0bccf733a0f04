package bundle

import core.QuerySpec
import core.QueryTarget

/** A query as a bundle carries it: its target and whether its limit counts from the first or the last result. */
data class BundledQuery(val target: QueryTarget, val limitType: QuerySpec.LimitType)
