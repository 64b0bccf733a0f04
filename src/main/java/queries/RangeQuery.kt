/*
 * Describes the optional start and end bounds over an index.
 */
package queries

import keys.BoundMode
import keys.KeyIndex
import keys.KeyValue

// A query for the children of an index between an optional start and end, each a value with an
// optional name.
class RangeQuery(
    @JvmField val index: KeyIndex,
    @JvmField val startValue: KeyValue? = null,
    @JvmField val startName: BoundMode? = null,
    @JvmField val endValue: KeyValue? = null,
    @JvmField val endName: BoundMode? = null,
) {
    /**
     * Only the value decides: a start name without a start value does not count as a start, and
     * the same holds for the end.
     */
    fun hasStart(): Boolean = startValue != null

    fun hasEnd(): Boolean = endValue != null
}
