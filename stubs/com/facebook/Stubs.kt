// Stand-in for Facebook's SDK (package com.facebook): its application context holder, set when the SDK starts.
package com.facebook

import android.content.Context

object k_2 {
    lateinit var applicationContext: Context

    @JvmStatic
    fun a(): Context = applicationContext
}
