/*
 * Drives a 3-D Secure sequence as an RxJava chain. Each challenge state runs a native step through
 * psd2SdkComponent, then sends the resulting token to a confirmation gateway. The returned state
 * is fed back into the same flow until an authorized or finished state ends it. Along the way the
 * callback and metrics hear when each step starts, succeeds, fails or is cancelled.
 */
package payments.psd2

import app.gardafen.AuthChallengeType
import com.cydaza.rider.domain.payment.sca.psd2.Psd2Action
import com.cydaza.rider.payments.sca.psd2.Psd2ManagerException
import logging3.loggerOf
import metrics.Metric.ScaProcess
import metrics.MetricsCollector
import teltenor.OnboardingAction
import psd22.ConfirmationGateway
import psd22.ConfirmationPort
import psd22.Psd2ConfirmationModel
import psd22.Psd2Result
import psd22.Psd2Result.AuthorizedResult
import psd22.Psd2Result.ChallengeResult
import psd22.Psd2Result.ChallengeResult.ChallengeShopperResult
import psd22.Psd2Result.ChallengeResult.IdentifyShopperResult
import psd22.Psd2Result.FinishedResult
import scheduling.SchedulerProvider2
import scheduling.observeOnMainObservable
import java.util.concurrent.TimeUnit
import io.reactivex.Observable as r_2

class Psd2ManagerImpl(
    private val confirmFingerprint: ConfirmationGateway,
    private val confirmChallenge: ConfirmationPort,
    private val psd2SdkComponent: ActivityResourceHelper,
    private val threadScheduler: SchedulerProvider2,
    private val metricsManager: MetricsCollector
) : Psd2Manager {

    /**
     * Set as soon as start is called, and cleared by doFinally on completion, error or disposal.
     */
    override var isRunning: Boolean = false

    private var callback: Psd2Callback? = null

    override fun setCallback(callback: Psd2Callback?) {
        this.callback = callback
    }

    /**
     * The timeout comes from the state, or else 480 seconds, and is measured on the background
     * scheduler. RxJava times the wait before the first item and between items. doOnError logs
     * every error that reaches this point, not only timeouts.
     */
    override fun start(state: ChallengeResult, actionSource: OnboardingAction): r_2<AuthorizedResult> {
        isRunning = true
        return startFlow(state, actionSource)
            .mapToAuthorized()
            .timeout(state.timeoutInSeconds?.toLong() ?: DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS, threadScheduler.backgroundScheduler())
            .observeOnMainObservable(threadScheduler)
            .doFinally { stopLoading() }
            .doOnError { logTimeoutError(it) }
    }

    /**
     * Recursive step runner that calls onStarted for any state. Example: IdentifyShopper runs the
     * fingerprint step, and confirmation may return ChallengeShopper. That state re-enters here
     * and runs the challenge step; its Authorized result re-enters and is emitted unchanged.
     */
    private fun startFlow(state: Psd2Result, actionSource: OnboardingAction): r_2<Psd2Result> {
        callback?.onStarted(state)
        sendAnalyticsEvent(state, ScaProcess.ScaProvider.Adyen, ScaProcess.ScaStage.Started, actionSource)
        return when (state) {
            is IdentifyShopperResult -> {
                startFingerprintFlow(state.action, actionSource)
            }
            is ChallengeShopperResult -> {
                startChallengeFlow(state.action, actionSource)
            }
            is FinishedResult -> {
                // The finished state becomes an error, so mapToAuthorized never sees it.
                r_2.error<Psd2Result>(Psd2ManagerException("Unknown SCA response code"))
            }

            is AuthorizedResult -> { r_2.just<Psd2Result>(state) }
        }
            .applyNextStepIfAny(state, actionSource)
    }

    /**
     * States that are terminal start no further step, and this is what stops the recursion in
     * startFlow.
     */
    private fun isTerminal(state: Psd2Result): Boolean =
        state is AuthorizedResult || state is FinishedResult

    // Non-terminal states report their outcome and continue with the state that was emitted.
    private fun r_2<Psd2Result>.applyNextStepIfAny(state: Psd2Result, actionSource: OnboardingAction): r_2<Psd2Result> =
        if (!isTerminal(state)) {
            // applyCallbacks sits upstream of flatMap, so errors raised by later steps never
            // trigger this step's onError.
            this
                .applyCallbacks(state, actionSource)
                .flatMap {
                    continueWithState(actionSource, it)
                }
        } else {
            this
        }

    /**
     * Reports currentState, the state the step began from, not the state it emitted. Psd2Error's
     * message is its cause's toString, so the case-sensitive "cancel" check also sees the cause's
     * class name.
     */
    private fun r_2<Psd2Result>.applyCallbacks(currentState: Psd2Result, actionSource: OnboardingAction): r_2<Psd2Result> =
        doOnNext {
            callback?.onFinished(currentState)
            sendAnalyticsEvent(currentState, ScaProcess.ScaProvider.Adyen, ScaProcess.ScaStage.Success, actionSource)
        }.doOnError {
            callback?.onError(currentState, it.message)
            sendAnalyticsEvent(
                currentState,
                ScaProcess.ScaProvider.Adyen,
                if (it.message?.contains("cancel") == true) ScaProcess.ScaStage.Cancelled else ScaProcess.ScaStage.Failed,
                actionSource
            )
        }

    private fun continueWithState(actionSource: OnboardingAction, state: Psd2Result): r_2<Psd2Result> =
        startFlow(state, actionSource)

    /**
     * onErrorResumeNext comes after flatMap, so errors from the native step, the mapping or the
     * confirmation all become a FINGERPRINT Psd2Error.
     */
    private fun startFingerprintFlow(action: Psd2Action, actionSource: OnboardingAction): r_2<Psd2Result> =
        psd2SdkComponent.observeAction(action)
            .map { response -> AdyenResponseMapper.toFingerprintResponse(response) }
            .flatMap { confirmFingerprintResult(action, actionSource, it) }
            .onErrorResumeNext { error: Throwable -> fingerprintError(error) }

    private fun confirmFingerprintResult(
        action: Psd2Action,
        actionSource: OnboardingAction,
        it: AdyenStepResponse.AdyenFingerprintResponse
    ): r_2<Psd2Result> = confirmFingerprint.confirm(
        Psd2ConfirmationModel(
            it.fingerprintToken,
            it.paymentData,
            action.extraInfo
        ),
        actionSource
    )

    /**
     * Same shape as the fingerprint flow, but it confirms through confirmChallenge and tags errors
     * as CHALLENGE.
     */
    private fun startChallengeFlow(action: Psd2Action, actionSource: OnboardingAction): r_2<Psd2Result> =
        psd2SdkComponent.observeAction(action)
            .map { response -> AdyenResponseMapper.toChallengeResponse(response) }
            .flatMap { confirmChallengeResult(action, actionSource, it) }
            .onErrorResumeNext { error: Throwable -> challengeError(error) }

    private fun confirmChallengeResult(
        action: Psd2Action,
        actionSource: OnboardingAction,
        it: AdyenStepResponse.AdyenChallengeResponse
    ): r_2<Psd2Result> = confirmChallenge.confirm(
        Psd2ConfirmationModel(
            it.challengeToken,
            it.paymentData,
            action.extraInfo
        ),
        actionSource
    )

    private fun challengeError(throwable: Throwable): r_2<Psd2Result> =
        r_2.error(Psd2Error(AuthChallengeType.CHALLENGE, throwable))

    private fun fingerprintError(throwable: Throwable): r_2<Psd2Result> =
        r_2.error(Psd2Error(AuthChallengeType.FINGERPRINT, throwable))

    private fun stopLoading() {
        isRunning = false
    }

    private fun logTimeoutError(throwable: Throwable) {
        loggerOf(this).error("Psd2 Manager failed: ${throwable.localizedMessage}")
    }

    /**
     * Any non-authorized emission turns into a Psd2ManagerException error.
     */
    private fun r_2<Psd2Result>.mapToAuthorized() =
        map { psd2Result ->
            when (psd2Result) {
                is AuthorizedResult -> psd2Result
                else -> throw Psd2ManagerException("Only Authorized is allowed as final success state")
            }
        }

    /**
     * Only fingerprint and challenge states map to a step type, so authorized and finished states
     * record no metric.
     */
    private fun sendAnalyticsEvent(currentState: Psd2Result, provider: ScaProcess.ScaProvider, stage: ScaProcess.ScaStage, source: OnboardingAction) {
        (
            when {
                currentState is IdentifyShopperResult -> ScaProcess.ScaType.Fingerprint
                currentState is ChallengeShopperResult -> ScaProcess.ScaType.Challenge
                else -> null
            }
        )?.let { metricsManager.record(ScaProcess(provider, stage, it, source.value)) }
    }

    companion object {
        /**
         * The default used when a state gives no timeoutInSeconds.
         */
        private const val DEFAULT_TIMEOUT_IN_SECONDS = 480L
    }
}
