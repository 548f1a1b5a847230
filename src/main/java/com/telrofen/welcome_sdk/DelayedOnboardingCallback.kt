/*
 * Handles the user's answer to a delayed-onboarding prompt. When the answer is yes, handleResult
 * first records an entry with DelayedOnboardingHandler.instance from the session and flow configs.
 * It then starts the flow's modules inside a Completable whose disposable joins the welcome's
 * module composite, so a later clear of that composite also ends it. Errors go to the welcome's
 * onboarding listener, not to the listener passed in. When the answer is no, the welcome's
 * onboarding listener, if one is set, gets onUserCancelled. The companion counters are static and
 * shared by all instances.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.commons.extensions.addTo
import com.telrofen.welcome_sdk.commons.utils.RxHelpers

internal class DelayedOnboardingCallback(
    private val sessionConfig: SessionConfig,
    private val flowConfig: FlowConfig,
    private val welcome: IncodeWelcome,
    private val context: Context,
    private val listener: IncodeWelcome.OnboardingListener,
) : (Boolean) -> Unit {

    override fun invoke(isDelayedTransactionAccepted: Boolean) {
        val step = callState + 17
        callStep = step % 128
        val parity = step % 2
        handleResult(isDelayedTransactionAccepted)
        if (parity == 0) {
            throw NullPointerException()
        }
        val nextStep = callState + 47
        callStep = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun handleResult(isDelayedTransactionAccepted: Boolean) {
        val step = callState + 51
        var state = step % 128
        callStep = state
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        if (isDelayedTransactionAccepted) {
            state += 57
            callState = state % 128

            val delayedOnboardingFlow = DelayedOnboardingHandler.instance

            // The entry is created before the modules start, so it already exists when
            // handleModules runs.
            delayedOnboardingFlow.createDelayedOnboardingEntry(sessionConfig, flowConfig)

            val moduleDisposable = welcome.moduleCompositeDisposable
            if (state % 2 != 0) {
                throw NullPointerException()
            }

            // No scheduler is set, so the action runs on the calling thread during subscribe,
            // before add is reached.
            val disposable = io.reactivex.Completable.fromAction { startModules(welcome, context, flowConfig, listener) }
                .subscribe(
                    RxHelpers.EMPTY_ACTION,
                    RxHelpers.errorConsumer(welcome.onboardingListener)
                )
            moduleDisposable.add(disposable)
            callState = (callStep + 7) % 128
            return
        }
        // Usuário escolheu cancelar o fluxo
        val onboardingListener = welcome.onboardingListener
        // When no onboarding listener is set, a declined prompt ends without any callback.
        if (onboardingListener != null) {
            callStep = (callState + 83) % 128
            onboardingListener.onUserCancelled()
        }
    }

    companion object {
        // Contadores de estado usados nos desvios condicionais
        private var callState = 0
        private var callStep = 1

        private fun startModules(
            welcome: IncodeWelcome,
            context: Context,
            flowConfig: FlowConfig,
            listener: IncodeWelcome.OnboardingListener,
        ) {
            val step = callState + 111
            callStep = step % 128
            welcome.handleModules(context, flowConfig, listener)
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
