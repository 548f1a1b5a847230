package analyticskit

import analytics.model2.AnalyticsEvent

/**
 * The messaging analytics kit: takes the events the messaging screens track and hands them to the
 * kit's repository, which stores them and sends them in batches.
 */
interface AnalyticsKit {
    suspend fun trackEvent(analyticsEvent: AnalyticsEvent)
}
