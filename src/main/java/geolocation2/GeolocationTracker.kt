/*
 * Forwards analytics events to the geolocation backend, but only those whose name appears in the
 * whitelist. flush and identify do nothing. Each tracked event starts its own subscription. The
 * whitelist stream is flattened into single entries, a name match triggers the send, and errors
 * are only logged.
 */
package geolocation2

import analytics2.AnalyticsEvent
import analytics2.AnalyticsObserver
import app.disposal.ignore
import logging3.logger
import io.reactivex.rxkotlin.subscribeBy as d
import scheduling.SchedulerProvider
import scheduling.applySchedulersCompletable

class GeolocationTracker(
    private val getWhitelistedGeolocationEventsUseCase: WhitelistedEventsSupplier,
    private val sendGeolocationEventUseCase: SendGeolocationEventUseCase,
    private val threadScheduler: SchedulerProvider
) : AnalyticsObserver {

    override fun flush() = Unit

    override fun identify(userId: String, email: String?) = Unit

    override fun track(event: AnalyticsEvent) = trackEvent(event)

    private fun trackEvent(event: AnalyticsEvent) {

        val eventName = event.name

        getWhitelistedGeolocationEventsUseCase()
            .flatMapIterable { it }
            .filter {
                it.name == eventName
            }
            .take(1)
            .flatMapCompletable {
                sendGeolocationEventUseCase.sendEvent(event)
            }
            .applySchedulersCompletable(threadScheduler)
            .d(
                {
                    logger().d("Tracking geolocation event $eventName failed: ${it.message}")
                },
                {}
            )
            .ignore()
    }
}
