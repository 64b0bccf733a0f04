// Stand-in for Firebase messaging's internal classes (com.google.firebase.messaging).
package com.google.firebase.messaging

/** A logger handed to request changes; as a holder, it keeps one dependency in [d]. */
class x(@JvmField val d: Any? = null)
