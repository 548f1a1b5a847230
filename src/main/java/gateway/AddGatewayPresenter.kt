/*
 * Drives adding a payment method through a web gateway. On attach it reads the stored
 * AddGatewayViewState and requests an authorization, whose host, URL, cookies and headers are
 * handed to the view. Each URL the web view starts is resolved to a CallbackOutcome. SUCCESS
 * refetches the user with one retry and then runs onPaymentSucceeded, CANCEL navigates away at
 * once, and IGNORE does nothing. Success sets finished, sends tracking and analytics events and
 * shows an in-flight view. That view closes after three seconds, or for the PayPal types waits for
 * a button tap. Every subscription is added to disposables.
 */
package gateway

import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import app.analytics.payment.PaymentMethodsEvent.EntryPoint
import app.analytics.payment.PaymentMethodsEvent.PaymentMethodsAddSuccessViewEvent
import app.analytics.payment.PaymentNavigator
import app.analytics.payment.VerificationTrackingStep
import app.di.modules4.AddPaymentMethodResult
import app.disposal.addTo
import app.presentation.base.BasePresenter
import app.rxutil.retryOnce
import app.util.TimerFactory
import io.reactivex.rxkotlin.subscribeBy
import viewstate.ViewStateLookup
import com.cydaza.rider.presentation.payment.method.PaymentMethodConfigs
import java.util.concurrent.TimeUnit
import logging3.loggerOf
import payment7.AuthorizationSource
import payment7.CallbackOutcome
import payment7.CallbackOutcomeSource
import payment7.GatewayType
import profileverification.ProfileVerificationEventHandler
import profileverification.VerificationStep
import scheduling.ThreadScheduler
import scheduling.applySchedulersSingle

class AddGatewayPresenter(
    private val paymentNavigator: PaymentNavigator,
    private val getRequestForNewPayments: AuthorizationSource,
    private val getURLTypeForNewPayments: CallbackOutcomeSource,
    private val viewStateLoader: ViewStateLookup,
    private val analyticsService: AnalyticsTracker,
    private val getCurrentUserUseCase: CurrentUserRepository,
    private val timeMachine: TimerFactory,
    private val trackProfileVerificationEventUseCase: ProfileVerificationEventHandler,
    override val threadScheduler: ThreadScheduler
) : BasePresenter<AddGatewayView>(),
    PaymentMethodConfigs,
    VerificationTrackingStep {

    /**
     * Only onPaymentSucceeded sets this; while it is false, back presses are left to the default
     * handling.
     */
    private var finished = false
    /**
     * This field and entryPoint are set only from a stored view state. If popViewState never
     * returns one, reading them in onPaymentSucceeded or finishWithSuccessOrBack throws.
     */
    private lateinit var gatewayType: GatewayType
    private lateinit var entryPoint: EntryPoint
    private var isPaymentDebt: Boolean = false
    private var shouldTrackProfileVerificationEvent = false

    /**
     * Supplies the handler that the VerificationTrackingStep behaviour uses.
     */
    override val trackVerificationUseCase: ProfileVerificationEventHandler get() = trackProfileVerificationEventUseCase

    override fun onViewAttached() {
        // The fields are set and authorization is requested only when a state is returned. An
        // attach without a state keeps the values from an earlier attach.
        viewStateLoader.popViewState<AddGatewayViewState>(AddGatewayView::class)?.let {
            gatewayType = it.gatewayType
            entryPoint = it.entryPoint
            isPaymentDebt = it.isPaymentDebt
            shouldTrackProfileVerificationEvent = it.shouldTrackProfileVerificationEvent
            requestAuthorization(it.gatewayType.value)
            view?.showTitle(it.title)
        }
        // Progress is shown on every attach. It is hidden when authorization fails, or when the
        // gateway closes, fails, or reports success or cancel.
        view?.showProgress()
    }

    /**
     * Try to dismiss fragment if payment is done.
     */
    fun handleBackPressed(): Boolean {
        // After success, back runs the same exit as the timed close instead of returning to the
        // gateway page.
        return if (finished) {
            goBack()
            true
        } else {
            false
        }
    }

    private fun goBack() {
        finishWithSuccessOrBack()
    }

    /**
     * Calls the VerificationTrackingStep implementation directly.
     */
    override fun trackStep(step: VerificationStep, showVerification: Boolean) {
        super<VerificationTrackingStep>.trackStep(step, showVerification)
    }

    /**
     * If the request fails, the error is logged, progress is hidden and nothing is loaded into the web view.
     */
    private fun requestAuthorization(type: String) =
        getRequestForNewPayments.getPaymentMethodAuthorization(type)
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(
                onError = { throwable ->
                    loggerOf(this).error(throwable, "Error getting the url")
                    view?.hideProgress()
                },
                onSuccess = { request ->
                    view?.loadGateway(
                        host = request.host,
                        url = request.url,
                        cookies = request.cookies,
                        headers = request.headers
                    )
                }
            ).addTo(disposables)

    fun loadGatewayUrl(requestUrl: String?) {
        // A null URL is skipped. A failed lookup is only logged, so progress stays as it was.
        requestUrl?.let {
            getURLTypeForNewPayments.getCallbackOutcome(it)
                .applySchedulersSingle(threadScheduler)
                .subscribeBy(
                    onError = { throwable ->
                        loggerOf(this).error(throwable, "Error getting the url type for new payments")
                    },
                    onSuccess = { callbackOutcome ->
                        when (callbackOutcome) {
                            CallbackOutcome.SUCCESS -> {
                                view?.hideWebView()
                                view?.hideProgress()
                                // The user is reloaded, with one retry. onPaymentSucceeded runs
                                // for each emitted user and also on error, so a failed reload does
                                // not stop the success flow.
                                getCurrentUserUseCase.fetchUser().retryOnce().subscribeBy(
                                    onError = { onPaymentSucceeded() },
                                    onNext = { onPaymentSucceeded() }
                                ).addTo(disposables)
                            }
                            CallbackOutcome.CANCEL -> {
                                view?.hideWebView()
                                view?.hideProgress()
                                finishWithSuccessOrBack()
                            }
                            // URLs that are neither success nor cancel leave the page and progress
                            // untouched.
                            CallbackOutcome.IGNORE -> Unit
                        }
                    }
                ).addTo(disposables)
        }
    }

    /**
     * Reached when a page finishes loading; it only hides progress and leaves finished unchanged.
     */
    fun onGatewayClosed() {
        view?.hideProgress()
    }

    /**
     * A web view error only hides progress; the page stays visible and no navigation happens.
     */
    fun onGatewayFailed() {
        view?.hideProgress()
    }

    fun onPaymentSucceeded() {
        finished = true
        // The enum name labels the verification step, while gatewayType.value goes to the
        // analytics event.
        val paymentMethodName = gatewayType.name
        trackStep(step = VerificationStep(
            name = VerificationStep.VerificationStepName.SUCCESS_SCREEN,
            type = VerificationStep.VerificationStepType.DISPLAY,
            paymentMethodName = paymentMethodName), showVerification = shouldTrackProfileVerificationEvent)
        analyticsService.track(PaymentMethodsAddSuccessViewEvent(gatewayType.value, entryPoint))
        // PayPal and PayPal Brazil wait for a button tap; every other type closes on the timer.
        when (gatewayType) {
            GatewayType.PAYPAL,
            GatewayType.PAYPAL_BRAZIL -> showPayPalForm()
            else -> showFormAndFinish()
        }
    }

    fun showFormAndFinish() {
        view?.showInFlightView(getAddPaymentMethodSuccessConfig())
        scheduleAfterSuccessTime { finishWithSuccessOrBack() }
    }

    /**
     * The action runs when the timer emits after IN_FLIGHT_SUCCESS_TIME milliseconds; timer errors
     * are dropped. Because the subscription is in disposables, disposing them stops an action that
     * has not run yet.
     */
    private fun scheduleAfterSuccessTime(afterSuccessTime: () -> Unit) {
        timeMachine.timerOnScheduler(IN_FLIGHT_SUCCESS_TIME, TimeUnit.MILLISECONDS).subscribeBy(
            onError = { /* ignore */ },
            onNext = { afterSuccessTime() }
        ).addTo(disposables)
    }

    /**
     * The main button leaves through finishWithSuccessOrBack; the subtitle button calls
     * paymentNavigator.finish instead.
     */
    fun showPayPalForm() {
        view?.showInFlightView(
            getPreauthSuccessConfig(
                onMainButtonTapped = ::finishWithSuccessOrBack,
                onSubtitleButtonTapped = ::navigateToPreAuthorizationHelp
            )
        ) }

    /**
     * Shared exit for a back press after success, CANCEL, the timed close and the PayPal main
     * button.
     */
    private fun finishWithSuccessOrBack() {
        // Where navigation goes depends on the entry point and the debt flag. notFinished ends
        // with AddPaymentMethodResult.Success.
        paymentNavigator.finishWithChangedBasedInEntryPoint(
            entryPoint = entryPoint,
            isModalFlow = isPaymentDebt,
            notFinished = { paymentNavigator.clearNavigationAndBackRootView(AddPaymentMethodResult.Success) }
        )
    }

    private fun navigateToPreAuthorizationHelp() {
        paymentNavigator.finish()
    }

    private companion object {
        /**
         * 3000 ms, so the in-flight success view stays for three seconds before the screen closes.
         */
        const val IN_FLIGHT_SUCCESS_TIME = 3000L
    }
}
