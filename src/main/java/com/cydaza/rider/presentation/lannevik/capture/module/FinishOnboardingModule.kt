/*
 * Finishes onboarding through the welcome SDK as one step of the capture chain. On success it
 * calls complete(), which records FINISH in the shared result and moves on. An error reports a
 * step failure. A cancellation only reports the step as finished, so FINISH is never added and the
 * chain stops.
 */
package com.cydaza.rider.presentation.lannevik.capture.module

import android.content.Context
import app.chain.StepObserver
import app.selfie.verification.SelfieStep
import app.selfie.verification.LanneVikCaptureResult
import com.telrofen.welcome_sdk.listeners.FinishOnboardingListener
import logging.loggerOf

class FinishOnboardingModule(
    private val context: Context,
    resultBuilder: LanneVikCaptureResult.Builder,
    listener: StepObserver
) : IncodeStepModule(resultBuilder, listener) {
    override val step: SelfieStep = SelfieStep.FINISH

    override fun executeStep() {
        super.executeStep()
        // If getWelcome() returns null, it has already reported a failure, so the ?. call skips
        // finishOnboarding and nothing advances.
        getWelcome()?.finishOnboarding(
            context,
            object : FinishOnboardingListener {
                override fun onOnboardingFinished() {
                    loggerOf(this).info("INCODE onOnboardingFinished()")
                    complete()
                }

                override fun onError(throwable: Throwable) {
                    listener.onStepFailed(step, throwable)
                }

                override fun onUserCancelled() {
                    listener.onStepFinished(step)
                }
            }
        )
    }
}
