// Stand-in for DT Exchange's (Fyber's) ad SDK (an ad SDK: not rebuilt): an ad spot and its unit controllers, which keep what they are given.
package com.fyber.inneractive.sdk.external

import android.view.ViewGroup

class InneractiveAdSpot(private val selectedUnitController: InneractiveUnitController<*>?) {
    fun getSelectedUnitController() = selectedUnitController
}

open class InneractiveUnitController<T> {
    @JvmField var eventsListener: T? = null

    fun setEventsListener(listener: T) {
        eventsListener = listener
    }
}

interface InneractiveAdViewEventsListener

class InneractiveAdViewUnitController : InneractiveUnitController<InneractiveAdViewEventsListener>() {
    @JvmField var boundView: ViewGroup? = null

    fun bindView(view: ViewGroup) {
        // Only keeps the view; DT Exchange's controller shows the ad in it.
        boundView = view
    }
}
