// Stand-in for the IAB VAST player's click callback (com.explorestack.iab.vast.activity.r_2), handed in by the player.
package com.explorestack.iab.vast.activity

interface r_2 {
    fun clickHandled()
    fun clickHandleError()
}
