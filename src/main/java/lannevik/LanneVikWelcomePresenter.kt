/*
 * Drives the welcome screen. On attach it reads one pushed view state, logs a view event and picks
 * the description. Each later tap logs its own event and then either starts the capture module
 * chain, opens payment with the state's product id, or goes back.
 */
package lannevik

import analytics2.AnalyticsTracker
import app.presentation.base.BasePresenter2
import app.selfie.verification.IncodeSessionController
import app.solrador.LanneVikEvent
import app.solrador.LanneVikNavigator
import viewstate.ViewStateLookup

class LanneVikWelcomePresenter(
    private val viewStateLoader: ViewStateLookup,
    private val navigator: LanneVikNavigator,
    private val lanneVikCaptureManager: IncodeSessionController,
    private val analyticsService: AnalyticsTracker,
) : BasePresenter2<LanneVikWelcomeView>() {

    /**
     * Stays null if nothing was pushed for this view; then isLanneVikRequired is false and
     * openPayment gets a null product id.
     */
    private var viewState: LanneVikWelcomeViewState? = null

    override fun onViewAttached() {
        super.onViewAttached()
        // The view state is popped, so it is consumed here. It must be read before the tracking
        // and description calls, because both depend on isLanneVikRequired.
        viewState = viewStateLoader.popViewState<LanneVikWelcomeViewState>(LanneVikWelcomeView::class) as LanneVikWelcomeViewState?
        analyticsService.track(LanneVikEvent.View(isLanneVikRequired))
        view?.showDescription(!isLanneVikRequired)
    }

    /**
     * Clears the loading state that onTakeSelfieClicked set, so the button is usable again when
     * the screen resumes.
     */
    override fun onResumePresenter() {
        super.onResumePresenter()
        view?.setLoading(false)
    }

    fun onTakeSelfieClicked() {
        view?.setLoading(true)
        analyticsService.track(LanneVikEvent.StartTapEvent)
        lanneVikCaptureManager.runModuleChain()
    }

    fun onDismissClicked() {
        analyticsService.track(LanneVikEvent.WelcomeAddPmTapEvent)
        // productId is passed on as is, null included, when the state or its arguments are
        // missing.
        navigator.openPayment(viewState?.arguments?.productId)
    }

    fun onSkipClicked() {
        analyticsService.track(LanneVikEvent.CloseEvent)
        navigator.goBack()
    }

    /**
     * Missing state or arguments count as false; for example, electronicPaymentMethodDisabled =
     * true gives true, and showDescription(false) then hides the payment-method button.
     */
    private val isLanneVikRequired: Boolean
        get() = viewState?.arguments?.electronicPaymentMethodDisabled ?: false
}
