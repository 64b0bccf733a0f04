// Stand-in for Google Mobile Ads (com.google.android.gms.ads): response info and the paid-event listener.
package com.google.android.gms.ads

class ResponseInfo

/**
 * Declares no onPaidEvent(AdValue), which Google Mobile Ads' listener requires.
 */
interface OnPaidEventListener
