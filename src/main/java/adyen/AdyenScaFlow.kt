/*
 * Drives a possibly multi-step Adyen SCA exchange and reduces it to a single authorized result.
 * startSca passes the starting state to getScaFlow, which runs the fingerprint or challenge step
 * through AdyenActionHandler and posts the token to the matching confirmation source. It then
 * recurses on the state the backend returns until it reaches AuthorizedState or UnknownState. The
 * ScaCallback hears when each step starts, completes, is cancelled or fails.
 */
package adyen

import app.sca.AuthorizedState
import app.sca.PaymentFlow
import app.sca.ScaState.ScaResult as AdyenSCAState
import app.sca.ScaCallback
import app.sca.UnknownState
import com.cydaza.rider.sca.provider.Psd2ManagerException
import com.cydaza.rider.sca.provider.adyen.Psd2Action
import io.reactivex.Observable
import logging3.loggerOf
import payment.adyen.ScaConfirmationAltSource
import payment.adyen.ScaConfirmationSource
import scheduling.ThreadScheduler
import scheduling.observeOnMainObservable
import java.util.concurrent.TimeUnit

class AdyenScaFlow(
    private val confirmFingerprint: ScaConfirmationAltSource,
    private val confirmChallenge: ScaConfirmationSource,
    private val adyenPsd2Component: AdyenActionHandler,
    private val threadScheduler: ThreadScheduler
) {
    /**
     * Reset only after the returned stream completes or errors.
     */
    var inProgress: Boolean = false
        private set

    /**
     * onStarted for the first state fires when startSca is called, not on subscribe. The timeout
     * bounds the wait for the single result: with timeoutInSeconds 60, the whole exchange, user
     * input included, must finish within 60 seconds or fail with TimeoutException, which is logged
     * and passed on like any other error.
     */
    fun startSca(state: AdyenSCAState, flow: PaymentFlow, callback: ScaCallback): Observable<AuthorizedState> {
        setInProgress(true)

        return getScaFlow(state, flow, callback)
            .mapToAuthorizedResult()
            // falls back to 480 seconds when the state sets no timeout
            .timeout(state.timeoutInSeconds?.toLong() ?: 480L, TimeUnit.SECONDS, threadScheduler.backgroundScheduler())
            .observeOnMainObservable(threadScheduler)
            .doAfterTerminate(::clearInProgress)
            .doOnError { logFlowFailure(it) }
    }

    /**
     * Example: IdentifyShopper runs the fingerprint step. If the confirmation returns
     * ChallengeShopper, applyNextStepIfAny reports IdentifyShopper completed and recurses, which
     * starts the challenge. An AuthorizedState from that confirmation is emitted unchanged.
     */
    private fun getScaFlow(state: AdyenSCAState, flow: PaymentFlow, callback: ScaCallback): Observable<AdyenSCAState> {
        val scaFlow: Observable<AdyenSCAState> = when (state) {
            is AdyenSCAState.ChallengeShopper -> {
                callback.onStarted(state)
                challengeFlow(state.action, flow)
            }
            is AdyenSCAState.IdentifyShopper -> {
                callback.onStarted(state)
                fingerprintFlow(state.action, flow)
            }
            is AuthorizedState -> Observable.just(state)
            UnknownState -> Observable.error(Psd2ManagerException("Unknown SCA response code"))
        }
        return scaFlow.applyNextStepIfAny(state, flow, callback)
    }

    private fun Observable<AdyenSCAState>.mapToAuthorizedResult() =
        this
            .map { it.toAuthorizedState() }

    /**
     * A guard: getScaFlow only lets AuthorizedState out, since UnknownState becomes an error, so
     * this throw is reached only if that recursion changes.
     */
    private fun AdyenSCAState.toAuthorizedState(): AuthorizedState =
        if (this !is AuthorizedState) {
            throw Psd2ManagerException("Only Authorized is allowed as final success state")
        } else {
            this
        }

    /**
     * Any failure, whether from the 3DS2 component, a missing challengeResult or the confirm call,
     * is wrapped in AdyenError tagged CHALLENGE.
     */
    private fun challengeFlow(action: Psd2Action, flow: PaymentFlow): Observable<AdyenSCAState> =
        adyenPsd2Component.adyenResponseFlow(action)
            .map(AdyenResponse::toChallengeModel)
            .flatMap { (challengeToken, paymentData) ->
                confirmChallenge.confirm(
                    AdyenSCAConfirmationModel(
                        challengeToken,
                        paymentData,
                        action.extraInfo
                    ),
                    flow
                )
            }
            .onErrorResumeNext { it: Throwable -> Observable.error(AdyenError(ScaAuthMethod.CHALLENGE, it)) }

    /**
     * Reads fingerprint instead and confirms through the alternate source; failures are tagged
     * FINGERPRINT.
     */
    private fun fingerprintFlow(action: Psd2Action, flow: PaymentFlow): Observable<AdyenSCAState> =
        adyenPsd2Component.adyenResponseFlow(action)
            .map(AdyenResponse::toFingerprintModel)
            .flatMap { (fingerprintToken, paymentData) ->
                confirmFingerprint.confirm(
                    AdyenSCAConfirmationModel(
                        fingerprintToken,
                        paymentData,
                        action.extraInfo
                    ),
                    flow
                )
            }
            .onErrorResumeNext { it: Throwable -> Observable.error(AdyenError(ScaAuthMethod.FINGERPRINT, it)) }

    /**
     * onCompleted reports the step that produced the next state, before that state's own step
     * starts.
     */
    private fun Observable<AdyenSCAState>.doOnStateResult(
        currentState: AdyenSCAState,
        callback: ScaCallback
    ) =
        this
            .doOnNext { callback.onCompleted(currentState) }
            .doOnError {
                // The match is case-sensitive. A null message counts as not cancelled and is
                // passed to onMessage as an empty string.
                if (it.message?.contains("cancel") == true) {
                    callback.onCancelled(currentState)
                } else {
                    callback.onMessage(currentState, it.message.orEmpty())
                }
            }

    private fun AdyenSCAState.isFinalState() =
        this is AuthorizedState || this is UnknownState

    /**
     * Final states pass through without callbacks; other states chain the next step, so the depth
     * of nesting equals the number of steps.
     */
    private fun Observable<AdyenSCAState>.applyNextStepIfAny(
        state: AdyenSCAState,
        flow: PaymentFlow,
        callback: ScaCallback
    ): Observable<AdyenSCAState> =
        if (state.isFinalState()) this
        else
            this
                .doOnStateResult(state, callback)
                .flatMap { getScaFlow(it, flow, callback) }

    private fun setInProgress(value: Boolean) {
        inProgress = value
    }

    private fun clearInProgress() = setInProgress(false)

    /**
     * Only logs; the error still reaches the subscriber.
     */
    private fun logFlowFailure(throwable: Throwable) =
        loggerOf(this).error("Psd2 Manager failed: ${throwable.localizedMessage}")

    companion object
}
