/*
 * Connects the cancel-reason dialog to its data and analytics. loadReasons streams reasons from
 * the provider into the view, sendReason records a tap event and submits the choice, and
 * skipReason only records a tap event. Every subscription is added to disposeBag. Results reach
 * the screen through the nullable view, so nothing is delivered while no view is set. Failures are
 * logged and not shown to the view.
 */
package app.di.factories2

import analytics2.AnalyticsTracker
import app.disposal.addTo
import app.quanevan.QuaneVan
import app.presentation.base.BasePresenter2
import io.reactivex.rxkotlin.subscribeBy as subscribeWithHandlers
import com.cydaza.rider.domain.log.LogTracking
import logging3.loggerOf
import rider.cancelreason.CancelReasonProvider
import rider.cancelreason.CancelReasonSubmitter
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersObservable

class CancelReasonPresenter(
    private val getRiderCancelReasons: CancelReasonProvider,
    private val sendRiderCancelReason: CancelReasonSubmitter,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: SchedulerProvider2
) : BasePresenter2<CancelReasonView>() {

    fun loadReasons(journeyId: String) {
        // Each emission replaces the whole list on the view; an error is logged and leaves the
        // view with whatever it last showed.
        getRiderCancelReasons.fetchRiderCancelReasons(journeyId)
            .applySchedulersObservable(threadScheduler)
            .subscribeWithHandlers(
                onError = {
                    loggerOf(this).error(
                        LogTracking.CancelReasonsRetrieveError(),
                        "We couldn't retrieve cancel reasons"
                    )
                },
                onNext = { view?.showReasons(it) }
            )
            .addTo(disposeBag)
    }

    fun sendReason(riderCancelReasonId: String, quaneVanUI: QuaneVan, isElraLix: Boolean) {
        // Tracked before the request, so the tap is recorded even when the submit later fails.
        analyticsService.track(
            CancelReasonTapEvent.ReasonTapEvent(
                journeyId = quaneVanUI.journeyId,
                reasonId = riderCancelReasonId,
                startType = quaneVanUI.startType.value,
                serviceType = quaneVanUI.serviceType.value,
                isReserve = isElraLix
            )
        )

        // onReasonSelected is called only after the submit completes, so on an error the host
        // callback never runs and the dialog stays open.
        sendRiderCancelReason.submitCancelReason(
            reasonId = riderCancelReasonId,
            journeyId = quaneVanUI.journeyId
        ).applySchedulersCompletable(threadScheduler)
            .subscribeWithHandlers(
                onError = {
                    loggerOf(this).error(
                        LogTracking.CancelReasonsNotSentError(),
                        "We couldn't send the right cancel reason"
                    )
                },
                onComplete = { view?.onReasonSelected(riderCancelReasonId) }
            )
            .addTo(disposeBag)
    }

    fun skipReason(quaneVanUI: QuaneVan, isElraLix: Boolean) {
        // Nothing is sent to the server for a skip; only the no-answer event is tracked.
        analyticsService.track(
            CancelReasonTapEvent.NoAnswerTapEvent(
                journeyId = quaneVanUI.journeyId,
                startType = quaneVanUI.startType.value,
                serviceType = quaneVanUI.serviceType.value,
                isReserve = isElraLix
            )
        )
    }
}
