/*
 * Reports an activity to the screen tracker as started when it resumes and as stopped when it
 * pauses, rather than on start and stop.
 */
package lifecycle

import android.app.Activity
import rum.screens.RumScreenTracker

class PauseResumeVisibilityCallbacks(private val visibleScreenTracker: RumScreenTracker) : ActivityLifecycleDefaults {

    override fun onActivityResumed(activity: Activity) {
        visibleScreenTracker.onActivityStarted(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        visibleScreenTracker.onActivityStopped(activity)
    }
}
