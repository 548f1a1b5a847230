/*
 * Drives the new-user payment onboarding screen. initialize sets the accessibility flag, restores
 * the user's already-selected payment method, which is also what enables Continue, and then loads
 * the options filtered for onboarding new users. Loaded options are cached in paymentMethods for
 * selectGateway lookups and mapped into UI models in the state. Both exit taps log their result
 * and then call closeScreen. On resume, a Canceled payment result read from StateReader closes the
 * screen too.
 */
package app.evbetec

import accessibility2.AccessibilityAnnouncer
import account.CurrentUserRepository
import app.analytics.payment.PaymentResult
import app.analytics.payment.PaymentView
import disposal.addTo
import app.mvi.BaseViewModel2
import app.state2.StateReader
import analytics2.AnalyticsTracker
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import kotlinx.collections.immutable.toPersistentList
import onboarding2.OnboardingAnalyticsEvent
import onboarding2.OnboardingNavigator
import payment7.PaymentMethodFilter
import payment7.PaymentMethodOption
import payment7.PaymentMethodSource
import logging.loggerOf
import io.reactivex.rxkotlin.subscribeBy as subscribeWithCallbacks

internal class PaymentMethodOnboardingViewModel(
    initialState: PaymentMethodsState,
    private val getUserUseCase: CurrentUserRepository,
    private val getPaymentMethodOptionsUseCase: PaymentMethodSource,
    private val accessibilityManager: AccessibilityAnnouncer,
    private val analyticsService: AnalyticsTracker,
    private val activityNavigator: OnboardingNavigator,
    private val resultStateLoader: StateReader,
    private val threadScheduler: SchedulerProvider2,
) : BaseViewModel2<PaymentMethodsState, Any>(initialState) {

    /**
     * Stays null until the first successful emission, and selectGateway ignores taps until then.
     * Each later emission replaces it.
     */
    private var paymentMethods: List<PaymentMethodOption>? = null

    fun onContinue() {
        analyticsService.track(
            OnboardingAnalyticsEvent.PaymentMethodTap(OnboardingAnalyticsEvent.PaymentMethodResult.CONTINUE)
        )
        closeScreen()
    }

    fun initialize() {
        updateState { it.copy(isAccessibilityEnabled = isAccessibilityEnabled()) }
        restoreUserPaymentMethod()
        loadPaymentMethods()
    }

    fun selectGateway(gateway: String) {
        // A tap before loading, or on a gateway string that matches no option's gatewayType.value,
        // is silently dropped and nothing is tracked.
        val paymentMethods = paymentMethods ?: return
        val selectedMethod = paymentMethods.find { it.gatewayType.value == gateway } ?: return
        analyticsService.track(OnboardingAnalyticsEvent.PaymentMethodSelectionTap(gateway))
        activityNavigator.openPaymentWithOption(selectedMethod)
    }

    fun onScreenResumed() {
        closeIfNeeded()
    }

    fun onNotNow() {
        analyticsService.track(
            OnboardingAnalyticsEvent.PaymentMethodTap(OnboardingAnalyticsEvent.PaymentMethodResult.NOT_NOW)
        )
        closeScreen()
    }

    private fun loadPaymentMethods() {
        // The spinner is set before subscribing and is cleared in both onError and onNext.
        updateState { it.copy(isLoading = true) }
        getPaymentMethodOptionsUseCase.getPaymentMethods(
            productId = null,
            filter = PaymentMethodFilter.ONBOARDING_NEW_USERS
        )
            .applySchedulersObservable(threadScheduler)
            .subscribeWithCallbacks(
                onError = {
                    updateState { it.copy(isLoading = false) }
                    loggerOf(this)
                        .error("Error getting Payment Method Options")
                },
                onNext = { paymentMethods ->
                    this.paymentMethods = paymentMethods.options
                    updateState {
                        // The raw options are cached just above this state update, so
                        // selectGateway searches the same list that gets rendered here.
                        it.copy(
                            isLoading = false,
                            paymentMethods = paymentMethods.options
                                .map { option -> PaymentMethodMapper.fromOption(option) }
                                .toPersistentList()
                        )
                    }
                }
            )
            .addTo(store)
    }

    private fun closeScreen() {
        // Accessibility is queried again at close time rather than taken from the state. With it
        // on, the accessibility screen is shown instead of finishing.
        if (isAccessibilityEnabled()) {
            activityNavigator.showAccessibilityScreen()
        } else {
            activityNavigator.finish()
        }
    }

    private fun closeIfNeeded() {
        // Only PaymentResult.Canceled closes the screen. Any other result, or none, leaves it
        // open.
        val hasCanceledPayment = resultStateLoader.takeState<PaymentResult>(PaymentView::class) == PaymentResult.Canceled
        if (hasCanceledPayment) {
            closeScreen()
        }
    }

    fun isAccessibilityEnabled(): Boolean {
        return accessibilityManager.isEnabled()
    }

    fun restoreUserPaymentMethod() {
        // A stored payment method counts only if isPaymentMethodSelected() is true; otherwise it
        // is treated as none.
        val paymentMethod: PaymentMethodInfo? = getUserUseCase.getCurrentUser().userPaymentMethod?.let {
            if (it.isPaymentMethodSelected()) it else null
        }

        // The view event carries the restored gateway, or null when no method is selected.
        analyticsService.track(OnboardingAnalyticsEvent.PaymentMethodView(paymentMethod?.gateway))

        updateState {
            // Continue is enabled exactly when a method was restored. Example: an unselected
            // stored method gives a null selection and continueEnabled false.
            it.copy(
                selectedPaymentMethod = if (paymentMethod != null) PaymentMethodMapper.fromInfo(paymentMethod) else null,
                continueEnabled = paymentMethod != null
            )
        }
    }
}
