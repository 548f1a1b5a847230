/*
 * Contract for tracking analytics events, with or without scheduler handling.
 */
package analytics

import io.reactivex.Completable as b_2

interface AnalyticsRepository {
    @Deprecated("This should not be needed - we should always track on scheduler. This should be when event is created")
    fun trackOnScheduler(event: AnalyticsEvent): b_2

    fun track(event: AnalyticsEvent): b_2
}
