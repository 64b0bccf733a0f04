/*
 * Starts the activity and hands the splash screen's exit animation to a new SplashExitListener.
 */
package soldevik.crypto

import android.app.Activity
import android.os.Bundle
import app.splash.SplashExitListener

class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashScreen.setOnExitAnimationListener(SplashExitListener())
    }
}
