/*
 * Drives the gateway flow for adding an external payment method, in two stages. openGateway sets
 * Connecting, fetches a gateway token and opens it in a browser tab, then moves to Operating or
 * ConnectingError. When the gateway result comes back, submitPaymentMethod or retryUpload links
 * the account, going through Uploading to Success plus a CloseScreen effect, or to UploadingError.
 * Each error, upload and success transition first records a verification step and an analytics
 * event through the show helpers. Each subscription is added to store.
 */
package com.cydaza.rider.presentation.payment.gateway

import accountlinking.AccountLinking
import analytics2.AnalyticsTracker
import chrometab.ChromeTabCoordinator
import disposal.addTo
import payment.ExternalPaymentMethod
import payment7.GatewayTokenSource
import app.mvi.BaseViewModel2
import app.analytics.payment.PaymentMethodsEvent
import app.analytics.payment.VerificationTrackingStep
import profileverification.ProfileVerificationEventHandler
import profileverification.VerificationStep
import io.reactivex.rxkotlin.subscribeBy
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import scheduling.applySchedulersSingle

/**
 * Starts in Idle. trackVerificationUseCase and threadScheduler override members of the supertypes,
 * so trackStep and the scheduler helpers use these injected instances.
 */
class GatewayViewModel(
        private val getGatewayWebUrl: GatewayTokenSource,
        private val chromeTabCoordinator: ChromeTabCoordinator,
        private val confirmPaymentMethod: AccountLinking,
        private val analyticsService: AnalyticsTracker,
        override val trackVerificationUseCase: ProfileVerificationEventHandler,
        override val threadScheduler: SchedulerProvider2
) : BaseViewModel2<GatewayState, GatewayEffect>(GatewayState.Idle), VerificationTrackingStep {

    /**
     * isProfileVerification reaches only trackStep, through the error helper, and does not change
     * the token request.
     */
    fun openGateway(gateway: String, isProfileVerification: Boolean) {
        getGatewayWebUrl(gateway, isProfileVerification)
    }

    /**
     * The dotted call below goes to the constructor property getGatewayWebUrl, not to this private
     * function of the same name.
     */
    private fun getGatewayWebUrl(gateway: String, isProfileVerification: Boolean) {
        // Connecting is set before the request is subscribed, so it holds for the whole time the
        // token request is in flight.
        setState(GatewayState.Connecting)
        // On success, the emitted token value goes straight to the browser tab before the state
        // becomes Operating. On error, analytics is recorded first and the state then becomes
        // ConnectingError.
        getGatewayWebUrl.getGatewayToken(gateway)
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(
                    onError = {
                        showErrorScreen(gateway, isProfileVerification)
                        setState(GatewayState.ConnectingError)
                    },
                    onSuccess = {
                        chromeTabCoordinator.open(it)
                        setState(GatewayState.Operating)
                    }
            ).addTo(store)
    }

    fun submitPaymentMethod(data: ExternalPaymentMethod, isProfileVerification: Boolean) {
        uploadPaymentMethod(data, isProfileVerification)
    }

    /**
     * Does the same work as submitPaymentMethod, so a retry goes through the same error pre-check
     * and analytics as the first attempt.
     */
    fun retryUpload(data: ExternalPaymentMethod, isProfileVerification: Boolean) {
        uploadPaymentMethod(data, isProfileVerification)
    }

    /**
     * Example: data whose error is set never calls linkAccount and ends in ConnectingError rather
     * than UploadingError, so the state then carries no payment method to retry.
     */
    private fun uploadPaymentMethod(data: ExternalPaymentMethod, isProfileVerification: Boolean) {
        // The gateway already reported an error, so there is nothing to upload
        if (data.error != null) {
            showErrorScreen(data.gateway, isProfileVerification)
            setState(GatewayState.ConnectingError)
            return
        }
        // Upload analytics and the Uploading state are set before linkAccount, so they are
        // recorded even when the call fails at once.
        showUploadingScreen(data.gateway, isProfileVerification)
        setState(GatewayState.Uploading)
        // token, gateway, reference and sessionId are passed by position in that order. Every
        // onNext emission repeats the success analytics, the Success state and the CloseScreen
        // effect. An error leaves UploadingError holding data for retryUpload.
        confirmPaymentMethod.linkAccount(
                data.token,
                data.gateway,
                data.reference,
                data.sessionId
        ).applySchedulersObservable(threadScheduler)
                .subscribeBy(
                        onError = {
                            showErrorScreen(data.gateway, isProfileVerification)
                            setState(GatewayState.UploadingError(data))
                        },
                        onNext = {
                            showSuccessScreen(data.gateway, isProfileVerification)
                            setState(GatewayState.Success)
                            emitEvent(GatewayEffect.CloseScreen)
                        }
                ).addTo(store)
    }

    /**
     * Each show helper sends its own step name to trackStep with the gateway name and the
     * profile-verification flag, and then sends a matching payment-methods event.
     */
    private fun showUploadingScreen(gateway: String, isProfileVerification: Boolean) {
        trackStep(
            VerificationStep(VerificationStep.VerificationStepName.UPLOAD_SCREEN, VerificationStep.VerificationStepType.DISPLAY, paymentMethodName = gateway),
            isProfileVerification
        )
        analyticsService.track(PaymentMethodsEvent.PaymentMethodsAddingViewEvent(method = gateway))
    }

    private fun showErrorScreen(gateway: String, isProfileVerification: Boolean) {
        trackStep(
            VerificationStep(VerificationStep.VerificationStepName.ERROR_SCREEN, VerificationStep.VerificationStepType.DISPLAY, paymentMethodName = gateway),
            isProfileVerification
        )
        analyticsService.track(PaymentMethodsEvent.PaymentMethodsAddFailViewEvent(method = gateway))
    }

    /**
     * No caller in this class passes entryPoint, so success events always report MENU.
     */
    private fun showSuccessScreen(
        gateway: String,
        isProfileVerification: Boolean,
        entryPoint: PaymentMethodsEvent.EntryPoint = PaymentMethodsEvent.EntryPoint.MENU
    ) {
        trackStep(
            VerificationStep(VerificationStep.VerificationStepName.SUCCESS_SCREEN, VerificationStep.VerificationStepType.DISPLAY, paymentMethodName = gateway),
            isProfileVerification
        )
        analyticsService.track(PaymentMethodsEvent.PaymentMethodsAddSuccessViewEvent(paymentMethodName = gateway, entryPoint = entryPoint))
    }
}
