/*
 * Sealed set of analytics events for activity lifecycle stages; each passes a fixed event name and
 * no properties to AnalyticsEvent, and only the resumed event carries an ActivityReference.
 */
package app.lifecycle

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class ActivityLifecycleEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()) :
    AnalyticsEvent(name, properties) {

    class ActivityCreatedEvent : ActivityLifecycleEvent("activity-created")

    class ActivityResumedEvent(val activityLifeCycleWrapper: ActivityReference) : ActivityLifecycleEvent("activity-resumed")

    class ActivityPausedEvent : ActivityLifecycleEvent("activity-paused")

    class ActivityDestroyedEvent : ActivityLifecycleEvent("activity-destroyed")

}
