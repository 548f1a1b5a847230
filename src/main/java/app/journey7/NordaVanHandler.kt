/*
 * Creates a journey and then records its confirmation analytics, with overridable hooks for
 * success and errors. proceedCreateJourney subscribes to the creation use case. Each emitted
 * journey goes first to onJourneyCreated and then to confirmJourney. Any failure goes to
 * handleError, which implementers such as JourneyEstimationPresenter override to add their own
 * handling.
 */
package app.journey7

import analytics.AnalyticsEvent
import analytics.AnalyticsRepository
import analytics2.AnalyticsTracker
import app.tracking.StringListProvider
import app.disposal.ignore
import app.journey.creation.JourneyCreator
import app.journey3.NordaVan
import app.journey3.NordaVanException
import app.journey9.NordaVanEvent
import io.reactivex.rxkotlin.subscribeBy
import com.cydaza.rider.domain.journey.Journey
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersObservable

interface NordaVanHandler {
    val journeyRepository: AnalyticsRepository
    val createJourneyUseCase: JourneyCreator
    val sessionProvider: StringListProvider
    val analytics: AnalyticsTracker
    val rxScheduler: SchedulerProvider2

    /**
     * nordaVan is null when this is called directly and set when it is reached through
     * requestCreateJourney.
     */
    fun proceedCreateJourney(nordaVan: NordaVan? = null) {
        createJourneyUseCase.createJourney(nordaVan)
            .applySchedulersObservable(rxScheduler)
            .subscribeBy(
                onError = { handleError(it) },
                onNext = {
                    onJourneyCreated(it)
                    confirmJourney(it.id)
                }
            )
            .ignore()
    }

    /**
     * Tracks the device options event for the created journey. onErrorComplete turns a tracking
     * failure into completion, so the failure never reaches handleError and does not affect the
     * created journey.
     */
    fun confirmJourney(journeyId: String) {
        val confirmJourneyAnalyticsEvent = AnalyticsEvent.AccessibilityDeviceOptionsEvent(
            journeyId = journeyId,
            options = sessionProvider.values()
        )
        journeyRepository.track(confirmJourneyAnalyticsEvent)
            .onErrorComplete()
            .applySchedulersCompletable(rxScheduler)
            .subscribe()
            .ignore()
    }

    /**
     * No-op hook that runs before confirmJourney for each created journey.
     */
    fun onJourneyCreated(journey: Journey) = Unit

    fun requestCreateJourney(nordaVan: NordaVan) = proceedCreateJourney(nordaVan)

    /**
     * Only NordaVanException is reported here. Any other error is dropped unless an
     * override handles it.
     */
    fun handleError(error: Throwable) {
        if (error is NordaVanException) {
            analytics.track(NordaVanEvent.CreationErrorEvent(error))
        }
    }
}
