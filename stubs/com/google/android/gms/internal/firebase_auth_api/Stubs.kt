// Stands in for Firebase Auth's reCAPTCHA error checks (sign-in, plain): zzd accepts a call refused
// for a missing reCAPTCHA token, zzc one refused for an invalid token.
package com.google.android.gms.internal.firebase_auth_api

object zzadr {
    @JvmStatic fun zzd(error: Throwable): Boolean = error.message?.contains("MISSING_RECAPTCHA_TOKEN") == true

    @JvmStatic fun zzc(error: Throwable): Boolean = error.message?.contains("INVALID_RECAPTCHA_TOKEN") == true
}
