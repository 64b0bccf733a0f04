/*
 * Builds a splash-screen view under Robolectric, hands it to the exit listener, and expects it to
 * be GONE straight after the call, with no animation or looper idling in between.
 */
package app.splash

import android.view.View
import android.window.SplashScreenView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SplashExitListenerTest {
    @Test
    fun exitRemovesSplashViewAtOnce() {
        val context = RuntimeEnvironment.getApplication()
        val view = SplashScreenView.Builder(context).build()
        SplashExitListener().onSplashScreenExit(view)
        assertEquals(View.GONE, view.visibility)
    }
}
