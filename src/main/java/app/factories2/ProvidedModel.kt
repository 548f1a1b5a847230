package app.factories2

import analytics.model2.AnalyticsEvent
import analyticskit.AnalyticsKit
import app.analytics.AnalyticsRepository

/**
 * The AnalyticsKit the analytics component provides: every tracked event goes to the repository,
 * which stores it and sends the stored batch once it reaches the threshold.
 */
internal class ProvidedModel(private val repository: AnalyticsRepository) : AnalyticsKit {
    override suspend fun trackEvent(analyticsEvent: AnalyticsEvent) = repository.track(analyticsEvent)
}
