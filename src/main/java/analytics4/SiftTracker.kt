/*
 * Connects the Sift SDK to the app's activity lifecycle and to the user id. The constructor opens
 * the SDK with an account id and beacon key read from string resources. After that, lifecycle
 * events arriving through onEvent drive collect, resume, pause and close, while identify and flush
 * set and unset the user id. Ordinary track calls do nothing.
 */
package analytics4

import android.content.Context
import analytics2.AnalyticsEvent
import app.lifecycle.ActivityLifecycleEvent
import app.tracking.AppInfo
import com.cydaza.rider.R
import siftscience.android.Sift

class SiftTracker(
    private val context: Context,
    applicationInformationProvider: AppInfo
) : BaseAnalyticsTracker(applicationInformationProvider) {

    init {
        val accountId = context.getString(R.string.sift_api_key)
        val beaconKey = context.getString(R.string.sift_api_beacon)
        Sift.open(
            context,
            Sift.Config.Builder().withAccountId(accountId).withBeaconKey(beaconKey).build()
        )
    }

    override fun track(event: AnalyticsEvent) {
    }

    override fun onEvent(event: AnalyticsEvent) {
        // The inherited handling runs first, and the lifecycle handling follows it.
        super.onEvent(event)
        if (event is ActivityLifecycleEvent) {
            handleLifecycleEvent(event)
        }
    }

    private fun handleLifecycleEvent(event: ActivityLifecycleEvent) {
        when (event) {
            is ActivityLifecycleEvent.ActivityCreatedEvent -> Sift.collect()
            is ActivityLifecycleEvent.ActivityResumedEvent -> {
                // A resume whose wrapper no longer returns an activity skips Sift.resume.
                event.activityLifeCycleWrapper.getActivity()?.let { Sift.resume(it) }
            }
            is ActivityLifecycleEvent.ActivityPausedEvent -> Sift.pause()
            is ActivityLifecycleEvent.ActivityDestroyedEvent -> Sift.close()
        }
    }

    override fun identify(userId: String, email: String?) {
        Sift.setUserId(userId)
    }

    override fun flush() {
        Sift.unsetUserId()
    }
}
