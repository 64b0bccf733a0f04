// Stand-in for BidMachine's error (io.bidmachine.utils.BMError).
package io.bidmachine.utils

class BMError(@JvmField val code: Int, @JvmField val message: String?)
