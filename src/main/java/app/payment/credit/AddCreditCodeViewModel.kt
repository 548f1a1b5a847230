/*
 * Drives the add-credit-code screen through CreditScreenState: typing stores the code, and
 * submitting claims it on SchedulerProvider2's schedulers. Success calls goBack, failure writes
 * the error text. Each claim's subscription is added to store, and analytics mark view, tap,
 * success and failure.
 */
package app.payment.credit

import analytics2.AnalyticsTracker
import app.credit.usecase2.CreditCodeClaimer
import app.mvi.BaseViewModel2
import disposal.addTo
import kotlinx.coroutines.flow.StateFlow
import io.reactivex.rxkotlin.subscribeBy
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable

/**
 * Claims a credit code. A claimed code closes the screen; a rejected one shows its error and the
 * help link.
 */
internal class AddCreditCodeViewModel(
    private val claimCreditCodeUseCase: CreditCodeClaimer,
    private val threadScheduler: SchedulerProvider2,
    private val navigator: CreditScreenActions,
    private val analyticsService: AnalyticsTracker,
) : BaseViewModel2<CreditScreenState, Any>(CreditScreenState()) {

    val uiState: StateFlow<CreditScreenState> get() = stateFlow

    fun onScreenStarted() {
        analyticsService.track(AnalyticsEvent.AddCodeViewEvent)
    }

    fun onCodeChanged(code: String) {
        // Any edit clears the error; a blank code such as "  " keeps the button off.
        updateState { it.copy(code = code, error = null, isCtaEnabled = code.isNotBlank()) }
    }

    fun onHelp() {
        navigator.openHelpCenter()
    }

    fun onCancel() {
        navigator.goBack()
    }

    fun onSubmit() {
        val code = currentState.code
        // A tap while a claim is loading does nothing.
        if (code.isBlank() || currentState.isLoading) return
        analyticsService.track(AnalyticsEvent.AddCodeNextTapEvent)
        updateState { it.copy(isLoading = true, error = null) }
        // Only the sent code is trimmed, e.g. " AB1 " goes out as "AB1" while the field keeps the
        // spaces; a null error message shows as empty text.
        claimCreditCodeUseCase.claimCode(code.trim())
            .applySchedulersCompletable(threadScheduler)
            .subscribeBy(
                onComplete = {
                    analyticsService.track(AnalyticsEvent.AddCodeSuccessEvent)
                    updateState { it.copy(isLoading = false) }
                    navigator.goBack()
                },
                onError = { error ->
                    analyticsService.track(AnalyticsEvent.AddCodeFailEvent)
                    updateState { it.copy(isLoading = false, error = error.message.orEmpty(), isHelpVisible = true) }
                }
            )
            .addTo(store)
    }
}
