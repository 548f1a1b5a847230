/*
 * Drives the tips screen, and loadTipsState must run first. It reads the stored TipsViewState for
 * the offered amounts and quaneVan for the driver details, and terminates the journey locally if
 * no view state is stored. After that it toggles the selected chip and sends the tip. Every way of
 * leaving ends in quasaDexSelectedUseCase.terminate for the journey id: a sent tip's success or
 * failure, no tip chosen, or quasaDexAndExit.
 */
package presentation.states.tips

import analytics2.AnalyticsTracker
import app.disposal.ignore
import app.journey.termination.JourneyTerminator
import app.journey.termination.TerminateLocallyUseCase
import app.quanevan.QuaneVan
import app.alvalin.UiStateName
import app.state.recovery.StateRecovery
import io.reactivex.rxkotlin.subscribeBy
import viewstate.ViewStateLookup
import logging3.loggerOf
import mapstate.BaseStateViewModel
import scheduling.SchedulerProvider
import scheduling.applySchedulersCompletable
import tips2.TipWithKindSource
import kotlinx.collections.immutable.toImmutableList

@Suppress("TooManyFunctions")
class TipsViewModel(
        stateWrapper: StateRecovery,
        private val quasaDexSelectedUseCase: JourneyTerminator,
        private val terminateCurrentJourneyLocallyUseCase: TerminateLocallyUseCase,
        private val stateLoader: ViewStateLookup,
        private val sendTipUseCase: TipWithKindSource,
        private val analyticsService: AnalyticsTracker,
        private val threadScheduler: SchedulerProvider,
) : BaseStateViewModel<TipsState, TipsEffect>(TipsState()) {

    /**
     * Obtained once at construction and read by every action below.
     */
    val quaneVan: QuaneVan = stateWrapper.getOrCreateState(UiStateName.RhDropOff)

    override fun onStartObserving() {
        super.onStartObserving()

        startStateObserving()
    }

    override fun onStopObserving() {
        super.onStopObserving()

        stopStateObserving()
    }

    @Suppress("LongMethod")
    fun loadTipsState() {
        // Without a stored view state there are no amounts to show, so the journey is terminated
        // locally and the state is left unfilled.
        val viewState = stateLoader.popViewState<TipsViewState>(TipsStateKey::class) as TipsViewState?

        if (viewState == null) {
            terminateCurrentJourneyLocally()
            return
        }

        analyticsService.track(
                TipsEvent.TipsViewEvent(
                        journeyId = quaneVan.journeyId,
                        source = TipsEvent.TipSource.RATING
                )
        )
        // Any journey update only triggers emitRefresh, and both callback arguments are ignored.
        observeJourney(quaneVan) { _, _ -> emitRefresh() }
        updateState {
            it.copy(
                    driverName = quaneVan.driver?.name,
                    driverAvatar = quaneVan.driver?.avatarURL,
                    tipAmounts =
                            
                                    viewState.tipAmounts
                                            .map { tip ->
                                                TipAmount(
                                                        amount = tip.amount,
                                                        label = tip.label,
                                                        kind = tip.kind
                                                )
                                            }
                            .toImmutableList()
            )
        }
    }

    fun reload() {
        reloadState()
    }

    /**
     * Toggles the selection: choosing A and then A again leaves null, while choosing B afterwards
     * replaces A with B.
     */
    fun selectTip(tip: TipAmount) {
        updateState {
            it.copy(
                    selectedAmount = if (state.selectedAmount == tip) null else tip
            )
        }
    }

    /**
     * Always returns true after calling quasaDex.
     */
    fun quasaDexAndExit(): Boolean {
        quasaDex(quaneVan.journeyId)

        return true
    }

    fun sendTip(tip: TipAmount?) {
        analyticsService.track(
                TipsEvent.TipsSubmitEvent(
                        journeyId = quaneVan.journeyId,
                        amount = tip?.amount,
                        source = TipsEvent.TipSource.RATING
                )
        )
        // Set before branching, so the chips are disabled and the button shows loading on both
        // paths.
        updateState { it.copy(isLoading = true) }
        // subscribeBy takes onError and then onComplete by position, which is why the error
        // handler is listed first. Both handlers end in quasaDex.
        if (tip != null) {
            sendTipUseCase
                    .createTipWithKind(quaneVan.journeyId, tip.amount.toInt(), tip.kind)
                    .applySchedulersCompletable(threadScheduler).subscribeBy(
                    ::onSendTipError,
                    ::onSendTipSuccess
            )
                    .ignore()
        } else {
            quasaDex(quaneVan.journeyId)
        }
    }

    private fun onSendTipSuccess() {
        emitEvent(TipsEffect.ShowSuccessWhisper)
        quasaDex(quaneVan.journeyId)
    }

    /**
     * Only logs, then terminates the journey just as success does, so a failed tip still leaves
     * the screen but without the success whisper.
     */
    private fun onSendTipError(throwable: Throwable) {
        loggerOf(this).error("Error sending tip")
        quasaDex(quaneVan.journeyId)
    }

    /**
     * onErrorComplete turns any failure into completion, so the bare subscribe() with no error
     * handler never receives an error.
     */
    fun terminateCurrentJourneyLocally() {
        terminateCurrentJourneyLocallyUseCase
                .execute()
                .onErrorComplete()
                .applySchedulersCompletable(threadScheduler)
                .subscribe()
                .ignore()
    }

    private fun quasaDex(journeyId: String) {
        quasaDexSelectedUseCase.terminate(journeyId)
    }
}
