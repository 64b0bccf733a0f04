// Stand-in for the Appodeal ads SDK's BidMachine adapter (com.appodeal.ads.adapters.bidmachine.BidMachineNetwork): error printing and mapping.
package com.appodeal.ads.adapters.bidmachine

import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedAdCallback
import io.bidmachine.utils.BMError

object BidMachineNetwork {
    fun printError(callback: UnifiedAdCallback, error: BMError?) {
        callback.printError(error?.message, error?.code)
    }

    /** BidMachine's no-fill code (103) is NoFill; every other error, or none, is InternalError. */
    fun mapBidMachineError(error: BMError?): LoadingError =
        if (error?.code == 103) LoadingError.NoFill else LoadingError.InternalError
}
