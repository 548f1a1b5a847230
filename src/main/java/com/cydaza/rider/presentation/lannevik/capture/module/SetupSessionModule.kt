/*
 * Creates the SDK onboarding session that the later steps run in. When the session is created with
 * a non-null interviewId, that id is stored as the session id on the result builder and the step
 * completes. A null interviewId, or an SDK error, is reported through onStepFailed. A user cancel
 * is reported through onStepFinished.
 */
package com.cydaza.rider.presentation.lannevik.capture.module

import app.chain.StepObserver
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import logging3.loggerOf
import app.selfie.verification.SelfieStep
import app.selfie.verification.LanneVikCaptureResult

class SetupSessionModule(
    private val sessionConfig: SessionConfig,
    resultBuilder: LanneVikCaptureResult.Builder,
    listener: StepObserver
) : BaseSessionModule(resultBuilder, listener) {

    override val step: SelfieStep = SelfieStep.SETUP_SESSION

    /**
     * If getWelcome() returns null the call is skipped and no observer callback is made.
     */
    override fun executeStep() {
        getWelcome()?.setupOnboardingSession(
            sessionConfig,
            object : OnboardingSessionListener {
                override fun onError(throwable: Throwable) {
                    listener.onStepFailed(step, throwable)
                }

                // The token and region are only logged; the interviewId is the only value kept.
                override fun onOnboardingSessionCreated(token: String?, interviewId: String?, region: String?) {
                    loggerOf(this).debug("INCODE onOnboardingSessionCreated() -> result: token $token, interviewId: $interviewId, region $region")
                    if (interviewId != null) {
                        resultBuilder.setSessionId(interviewId)
                        complete()
                    } else
                        listener.onStepFailed(step, FailedToCreateSessionException)
                }
                override fun onUserCancelled() {
                    listener.onStepFinished(step)
                }
            }
        )
    }

    /**
     * A single shared instance, used when the session callback arrives without an interviewId.
     */
    object FailedToCreateSessionException : Exception("Failed to create Session")
}
