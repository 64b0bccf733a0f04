/*
 * Only onActivityStarted acts; the other lifecycle callbacks are required by the interface and do
 * nothing.
 */
package connectivity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.util.MultiRoleHolder
import java.util.concurrent.atomic.AtomicBoolean

// Tells a connectivity monitor when the app comes to the foreground: an activity starts while the
// foreground flag, shared with the component callbacks that clear it, is unset.
class NetworkCallbackImpl(
    private val monitor: MultiRoleHolder,
    private val isAppInForeground: AtomicBoolean,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityStarted(activity: Activity) {
        // compareAndSet lets exactly one start win each time the flag is cleared. Two activities
        // starting back to back give a single onAppForeground call, and no other call follows
        // until something resets the flag to false.
        if (isAppInForeground.compareAndSet(false, true)) monitor.onAppForeground()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
