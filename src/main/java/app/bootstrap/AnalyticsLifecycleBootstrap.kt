/*
 * Mirrors activity lifecycle callbacks into analytics and a debug log. A single listener is
 * registered at init. Create, destroy, pause and resume become ActivityLifecycleEvent objects sent
 * through onEvent. Start and stop become AppOpenEvent and AppCloseEvent sent through track.
 * Save-instance-state is only logged.
 */
package app.bootstrap

import android.app.Activity
import android.app.Application
import android.os.Bundle
import analytics2.AnalyticsTracker
import app.lifecycle.ActivityLifecycleEvent
import app.lifecycle.ActivityReference
import app.lifecycle.AppLifecycleEvent
import app.startup.ApplicationBootstrap
import app.ui.base.ActivityLifecycleDefaults
import logging3.loggerOf

class AnalyticsLifecycleBootstrap(
    private val analyticsService: AnalyticsTracker,
) : ApplicationBootstrap {

    override fun initialize(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityEventLogger())
    }

    inner class ActivityEventLogger : ActivityLifecycleDefaults {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            analyticsService.onEvent(ActivityLifecycleEvent.ActivityCreatedEvent())
            logActivityEvent(activity, "onActivityCreated")
        }

        override fun onActivityDestroyed(activity: Activity) {
            analyticsService.onEvent(ActivityLifecycleEvent.ActivityDestroyedEvent())
            logActivityEvent(activity, "onActivityDestroyed")
        }

        override fun onActivityPaused(activity: Activity) {
            analyticsService.onEvent(ActivityLifecycleEvent.ActivityPausedEvent())
            logActivityEvent(activity, "onActivityPaused")
        }

        override fun onActivityResumed(activity: Activity) {
            // Only the resumed event carries the activity itself, wrapped in ActivityReference.
            analyticsService.onEvent(ActivityLifecycleEvent.ActivityResumedEvent(ActivityReference(activity)))
            logActivityEvent(activity, "onActivityResumed")
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) =
            logActivityEvent(activity, "onActivitySaveInstanceState")

        override fun onActivityStarted(activity: Activity) {
            // This fires on each activity start, not once per process. Moving from one activity to
            // another therefore sends another AppOpenEvent.
            analyticsService.track(AppLifecycleEvent.AppOpenEvent())
            logActivityEvent(activity, "onActivityStarted")
        }

        override fun onActivityStopped(activity: Activity) {
            // Likewise sent on each activity stop, including when one activity hands off to
            // another.
            analyticsService.track(AppLifecycleEvent.AppCloseEvent())
            logActivityEvent(activity, "onActivityStopped")
        }

        /**
         * A null activity makes this a no-op. Otherwise the message is logged through the logger
         * obtained for that activity and includes its class name.
         */
        fun logActivityEvent(activity: Activity?, event: String) {
            activity?.also { loggerOf(it).debug("[LifecycleApplicationBootstrap] $event called for activity ${it::class.java.name}") }
        }
    }
}
