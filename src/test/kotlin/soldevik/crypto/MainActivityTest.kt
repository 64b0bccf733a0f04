/*
 * Starts MainActivity under Robolectric with a proxy in place of its splash screen, and checks
 * that startup registers a SplashExitListener through setOnExitAnimationListener.
 */
package soldevik.crypto

import android.window.SplashScreen
import app.splash.SplashExitListener
import java.lang.reflect.Proxy
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowActivity

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsWithSplashExitListener() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        var listener: Any? = null
        // The proxy keeps the argument of setOnExitAnimationListener and answers every call with
        // null.
        val splash = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SplashScreen::class.java)) { _, method, args ->
            if (method.name == "setOnExitAnimationListener") listener = args[0]
            null
        }
        val field = ShadowActivity::class.java.getDeclaredField("splashScreen")
        field.isAccessible = true
        // The shadow's private splashScreen field must be replaced before setup(), which runs the
        // activity through creation, so that the registration reaches the proxy.
        field.set(Shadows.shadowOf(controller.get()), splash)
        controller.setup()
        assertTrue(listener is SplashExitListener)
    }
}
