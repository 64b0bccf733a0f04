// Stand-in for BidMachine's app-intent helper (an ad SDK: not rebuilt): the call leaves its trace on the executable it is given.
package io.bidmachine.util.appintents

import android.content.Context
import io.bidmachine.util.Executable

fun a(context: Context, url: String, executable: Executable) = executable.execute(url)
