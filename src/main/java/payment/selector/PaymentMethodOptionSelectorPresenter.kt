/*
 * Adds the selector's behaviour to the shared options presenter, which loads the options and calls
 * the hooks overridden here. Loaded options become UI models, with a discount banner appended when
 * active, and loads, taps and views are sent to analytics. The entry point drives the rest: the
 * gateway filter, the toolbar variant, the disclaimer and whether back press is consumed. Starting
 * applies the toolbar and disclaimer, and stopping resets the toolbar to the add-method variant.
 */
package payment.selector

import analytics2.AnalyticsTracker
import app.analytics.payment.PaymentMethodsEvent
import app.analytics.payment.PaymentNavigator
import app.di.modules4.PaymentMethodUiState
import app.loyalty.navigation.LoyaltyNavigator
import app.loyalty4.AlliancesNavigationSource
import loyalty4.LoyaltyAction
import payment.selector.base.PaymentMethodOptionsPresenter
import payment7.GatewayAvailabilityProvider
import payment7.PaymentMethodFilter
import payment7.PaymentMethodOption
import payment7.PaymentMethodSource
import scheduling.SchedulerProvider2
import viewstate.ViewStateLookup

class PaymentMethodOptionSelectorPresenter(
    getPaymentMethodOptions: PaymentMethodSource,
    getAlliesDiscountLink: AlliancesNavigationSource,
    paymentNavigator: PaymentNavigator,
    private val analyticsService: AnalyticsTracker,
    viewStateLoader: ViewStateLookup,
    isExternalGatewayAvailable: GatewayAvailabilityProvider,
    threadScheduler: SchedulerProvider2,
    alliancesNavigator: LoyaltyNavigator

) : PaymentMethodOptionsPresenter<PaymentMethodOptionSelectorView>(
    getPaymentMethodOptions,
    getAlliesDiscountLink,
    paymentNavigator,
    viewStateLoader,
    isExternalGatewayAvailable,
    threadScheduler,
    alliancesNavigator
) {

    override fun showPaymentMethods(paymentGatewayTypes: List<PaymentMethodOption>, alliancesNavTarget: LoyaltyAction) {
        // Options keep their order and the banner goes last only when active, e.g. two options
        // plus an active target give three items ending in the banner.
        val list = buildList<PaymentMethodOptionItem> {
            addAll(paymentGatewayTypes.map { PaymentMethodOptionUiModel(it) })
            if (alliancesNavTarget.active)
                add(PaymentMethodUiState.AlliesDiscountBanner(alliancesNavTarget))
        }

        view?.showPaymentMethods(list)
    }

    override fun showPaymentMethodOptions(paymentMethodOptions: List<PaymentMethodOption>) {
        // Only each option's gateway type value is reported, not the whole option.
        analyticsService.track(PaymentMethodsEvent.PaymentMethodsOptionsLoadedEvent(paymentMethodOptions.map {
            it.gatewayType.value
        }))
    }

    override fun prepareAlliancesNavigation() {
        analyticsService.track(PaymentMethodsEvent.PartnershipsBannerView)
    }

    override fun setSelectedGateway(gatewayType: String) {
        analyticsService.track(PaymentMethodsEvent.PaymentMethodsOptionsTapEvent(gatewayType))
    }

    override fun showDefaultState() {
        analyticsService.track(PaymentMethodsEvent.PaymentMethodOptionsViewEvent(entryPoint))
    }

    /**
     * A getter, so the filter is recomputed on each read; entry points not listed, including
     * SIGNUP and DEEPLINK, map to NONE.
     */
    override val paymentGateway get() = when (entryPoint) {
        PaymentMethodsEvent.EntryPoint.JOURNEY_CHECKOUT -> PaymentMethodFilter.CHECKOUT_V4
        PaymentMethodsEvent.EntryPoint.AS_WALLET -> PaymentMethodFilter.KASH_TOP_UPS
        PaymentMethodsEvent.EntryPoint.ONBOARDING_NEW_USERS -> PaymentMethodFilter.ONBOARDING_NEW_USERS
        else -> PaymentMethodFilter.NONE
    }

    override fun showLoading() {
        // Two placeholder rows make the list show two loading rows until the real options arrive.
        view?.showLoading(listOf(LoadingPlaceholder, LoadingPlaceholder))
    }

    fun handleBackPress(): Boolean {
        return when (entryPoint) {
            PaymentMethodsEvent.EntryPoint.SIGNUP -> {
                // Signup back press is always consumed; the navigator gets isModalFlow false and
                // leaveSignupFlow as its lambda.
                paymentNavigator.finishWithOldBasedInEntryPoint(entryPoint, isModalFlow = false) { leaveSignupFlow() }
                true
            }
            else -> false
        }
    }

    private fun leaveSignupFlow() {
        paymentNavigator.showError()
    }

    override fun onStartPresenter() {
        super.onStartPresenter()
        updateToolbar()
        updateDisclaimer()
    }

    override fun onStopPresenter() {
        super.onStopPresenter()
        // Stopping resets the shared collapsing layout to the add-method variant, so the deeplink
        // or signup toolbar does not stay on it.
        view?.showAddMethodToolbar()
    }

    fun updateToolbar() {
        when (entryPoint) {
            PaymentMethodsEvent.EntryPoint.DEEPLINK -> view?.showDeeplinkToolbar()
            PaymentMethodsEvent.EntryPoint.SIGNUP -> view?.showSignupToolbar()
            else -> view?.showAddMethodToolbar()
        }
    }

    fun updateDisclaimer() {
        when (entryPoint) {
            PaymentMethodsEvent.EntryPoint.SIGNUP -> view?.showDisclaimer()
            else -> view?.hideDisclaimer()
        }
    }

    override fun onDefaultOptionSelected() {
        // Choosing the default option hides the disclaimer even in the signup flow.
        view?.hideDisclaimer()
    }
}
