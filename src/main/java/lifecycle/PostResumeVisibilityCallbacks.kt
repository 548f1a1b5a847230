/*
 * Reports an activity as started after its resume completes and as stopped before its pause
 * begins, using the post-resume and pre-pause hooks added in Android API 29.
 */
package lifecycle

import android.app.Activity
import rum.screens.RumScreenTracker

class PostResumeVisibilityCallbacks(private val visibleScreenTracker: RumScreenTracker) : ActivityLifecycleDefaults {

    override fun onActivityPostResumed(activity: Activity) {
        visibleScreenTracker.onActivityStarted(activity)
    }

    override fun onActivityPrePaused(activity: Activity) {
        visibleScreenTracker.onActivityStopped(activity)
    }
}
