/*
 * Removes the system splash screen view as soon as its exit is signalled, so no custom exit
 * animation plays.
 */
package app.splash

import android.window.SplashScreen
import android.window.SplashScreenView

class SplashExitListener : SplashScreen.OnExitAnimationListener {
    override fun onSplashScreenExit(splashScreenView: SplashScreenView) {
        splashScreenView.remove()
    }
}
