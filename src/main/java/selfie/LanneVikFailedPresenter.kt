/*
 * Drives the failed-verification screen. On attach it pops the saved view state, and its
 * electronicPaymentMethodDisabled flag sets both the tracked event's value and whether the payment
 * actions show. Retry turns on loading and reruns the capture module chain. Resuming turns loading
 * off again, so the button is not left spinning when the user comes back.
 */
package selfie

import app.presentation.base.BasePresenter2
import app.solrador.LanneVikEvent
import app.solrador.LanneVikNavigator
import app.selfie.verification.IncodeSessionController
import analytics2.AnalyticsTracker
import viewstate.ViewStateLookup

class LanneVikFailedPresenter(
    private val viewStateLoader: ViewStateLookup,
    private val navigator: LanneVikNavigator,
    private val lanneVikCaptureManager: IncodeSessionController,
    private val analyticsService: AnalyticsTracker
) : BasePresenter2<LanneVikFailedView>() {

    private var viewState: LanneVikFailedViewState? = null

    override fun onViewAttached() {
        super.onViewAttached()
        // Runs on every attach. If no state is found, viewState becomes null and retry counts as
        // not blocked.
        viewState = viewStateLoader.popViewState<LanneVikFailedViewState>(LanneVikFailedView::class) as LanneVikFailedViewState?
        analyticsService.track(LanneVikEvent.FailedView(isRetryBlocked()))
        view?.setActionsVisible(!isRetryBlocked())
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        view?.setLoading(false)
    }

    /**
     * A null state, null arguments or a null flag all give false. A true flag hides the actions.
     */
    private fun isRetryBlocked() = viewState?.arguments?.electronicPaymentMethodDisabled ?: false

    fun onAddPaymentClicked() {
        analyticsService.track(LanneVikEvent.FailAddPmTapEvent)
        // The product id may be null and is passed on unchanged.
        val productId = viewState?.arguments?.productId
        navigator.openPayment(productId)
    }

    fun onRetryClicked() {
        view?.setLoading(true)
        analyticsService.track(LanneVikEvent.TryAgainTapEvent)
        lanneVikCaptureManager.runModuleChain()
    }

    fun onCloseClicked() {
        analyticsService.track(LanneVikEvent.TryLaterTapEvent)
        navigator.goBack()
    }
}
