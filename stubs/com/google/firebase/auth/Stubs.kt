// Stands in for Firebase Auth (sign-in, plain): the app it serves and its reCAPTCHA helper.
package com.google.firebase.auth

import auth.RecaptchaHelper
import java.util.Optional

class FirebaseAuth(@JvmField val a: Any?) {
    @JvmField var l: RecaptchaHelper? = null

    // The helper, or null before one is set; typed as Java types it, so callers may test it.
    fun m() = Optional.ofNullable(l).orElse(null)
}
