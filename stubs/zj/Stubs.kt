// Stand-in for an obfuscated kotlinx-coroutines flow factory (zj.e1_2), handing on to MutableStateFlow.
package zj

import kotlinx.coroutines.flow.MutableStateFlow

object e1_2 {
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
