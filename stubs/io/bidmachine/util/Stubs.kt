// Stand-in for BidMachine's utilities (an ad SDK: not rebuilt): a callback it is handed.
package io.bidmachine.util

fun interface Executable {
    fun execute(value: Any?)
}
