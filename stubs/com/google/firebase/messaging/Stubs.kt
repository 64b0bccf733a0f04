// Stand-in for Firebase messaging's internal classes (com.google.firebase.messaging).
package com.google.firebase.messaging

/** A logger handed to request changes. */
class x
