/*
 * Declares a filter's steps over keyed ranges. It can update a passed range against the queried
 * one, clip a parent range at one child's change and hand it to a delegate, and pass a range
 * through. It also reports whether it is ready, its index and its delegate.
 */
package filters

import com.smaato.sdk.core.remoteconfig.global.e
import delegates.QueryDelegate
import keys.BoundMode
import keys.KeyIndex
import keys.KeyRange
import keys.KeyValue
import options.QueryOptions

// Filters the children of a query's ranges, handing its result on to a delegate.
interface KeyFilter {
    fun applyFilter(passedRange: KeyRange, queriedRange: KeyRange, next: e): KeyRange

    fun clipAndDelegate(parentRange: KeyRange, currentMode: BoundMode, currentKey: KeyValue, options: QueryOptions, callback: KeyCallback, queryStrategy: e): KeyRange

    fun passThrough(passThroughRange: KeyRange?, indexThroughKey: KeyValue?): KeyRange?

    fun isReady(): Boolean

    fun getIndex(): KeyIndex

    fun getDelegate(): QueryDelegate
}
