/*
 * Tracks the names of the current and the previous visible screen, using lifecycle callbacks
 * registered on the application when the tracker is built. The callbacks, chosen by API level,
 * call the start/stop and pause/resume methods here, which write four atomic name slots that
 * currentScreenName and getPreviousScreenName read. Names are class simple names, so two instances
 * of one class share a name.
 */
package rum.screens

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Build
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import java.util.concurrent.atomic.AtomicReference
import lifecycle.PauseResumeVisibilityCallbacks
import lifecycle.PostResumeVisibilityCallbacks
import screen.tracking.RumCallbacksFactory
import screen.tracking.ScreenVisibilityCallbacks

class RumScreenTracker(application: Application) {
    private val activityName = AtomicReference<String>()
    private val lastActivityName = AtomicReference<String>()
    private val fragmentName = AtomicReference<String>()
    /**
     * Holds the screen beneath an open dialog while the dialog is shown, then the last paused
     * fragment's name, which is read as the previous screen.
     */
    private val dialogName = AtomicReference<String>()
    private val activityCallbacks by lazy { createActivityCallbacks() }
    private val fragmentCallbacks by lazy { createFragmentCallbacks() }

    /**
     * Registering the callbacks forces both lazy properties here, activity callbacks first.
     */
    init {
        application.registerActivityLifecycleCallbacks(activityCallbacks)
        application.registerActivityLifecycleCallbacks(fragmentCallbacks)
    }

    /**
     * compareAndSet clears the current activity only if it is still this one. Example: when A
     * opens B, B starts and sets B, then A stops and compareAndSet(A, null) fails, so B stays
     * current.
     */
    fun onActivityStopped(activity: Activity) {
        lastActivityName.set(activity.javaClass.simpleName)
        activityName.compareAndSet(activity.javaClass.simpleName, null)
    }

    fun onActivityStarted(activity: Activity) {
        activityName.set(activity.javaClass.simpleName)
    }

    /**
     * Trace: F resumes (fragment=F), then dialog D resumes (dialog=F, fragment=D), then D pauses
     * (fragment=F, dialog=D). Now the current screen is F and the previous is D.
     */
    internal fun onFragmentPaused(fragment: Fragment) {
        if (fragment is NavHostFragment) return
        if (fragment is DialogFragment) {
            fragmentName.set(dialogName.get())
        } else {
            fragmentName.compareAndSet(fragment.javaClass.simpleName, null)
        }
        dialogName.set(fragment.javaClass.simpleName)
    }

    internal fun onFragmentResumed(fragment: Fragment) {
        if (fragment is NavHostFragment) return
        if (fragment is DialogFragment) {
            dialogName.set(fragmentName.get())
        }
        fragmentName.set(fragment.javaClass.simpleName)
    }

    /**
     * Falls back from fragment to activity and then to "unknown" when neither is set.
     */
    internal fun currentScreenName() = fragmentName.get() ?: activityName.get() ?: "unknown"
    internal fun getPreviousScreenName(): String? {
        return dialogName.get() ?: lastActivityName.get()
    }

    /**
     * Below API Q the pause/resume variant is used, and from Q onward the post-resume variant.
     */
    private fun createActivityCallbacks(): ActivityLifecycleCallbacks {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PauseResumeVisibilityCallbacks(this)
        } else {
            PostResumeVisibilityCallbacks(this)
        }
    }

    private fun createFragmentCallbacks(): ActivityLifecycleCallbacks {
        val fragmentLifecycle = ScreenVisibilityCallbacks(this)
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            RumCallbacksFactory.createLegacy(fragmentLifecycle)
        } else {
            RumCallbacksFactory.create(fragmentLifecycle)
        }
    }
}
