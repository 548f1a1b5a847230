/*
 * Tracks the activity most recently created or resumed through a weak reference, so subclasses can
 * reach it without keeping it in memory.
 */
package lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

abstract class CurrentActivityTracker : Application.ActivityLifecycleCallbacks {

    @JvmField
    var currentActivityRef: WeakReference<Activity?> = WeakReference(null)

    open val currentActivity: Activity?
        get() = currentActivityRef.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivityRef = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // The reference is cleared on any pause, so currentActivity returns null until the next
        // create or resume.
        currentActivityRef.clear()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
