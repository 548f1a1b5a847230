/*
 * Fetches the user score from the welcome SDK and stores it in the shared result before advancing
 * the chain. The request uses the ACCURATE fetch mode and the builder's session id as user id.
 * Failures and cancellation stop the chain through the step observer, without recording
 * GET_USER_SCORE.
 */
package com.cydaza.rider.presentation.lannevik.capture.module

import app.chain.StepObserver
import app.selfie.verification.SelfieStep
import app.selfie.verification.LanneVikCaptureResult
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.listeners.GetUserScoreListener
import com.telrofen.welcome_sdk.results.UserScoreResult
import logging.loggerOf

class UserScoreModule(
    resultBuilder: LanneVikCaptureResult.Builder,
    listener: StepObserver
) : IncodeStepModule(resultBuilder, listener) {
    override val step: SelfieStep = SelfieStep.GET_USER_SCORE

    override fun executeStep() {
        super.executeStep()
        // userId is read from the builder at this moment, so it holds whatever sessionId earlier
        // steps left there.
        getWelcome()?.getUserScore(
            IncodeWelcome.IDResultsFetchMode.ACCURATE,
            userId,
            object : GetUserScoreListener {
                override fun onUserScoreFetched(result: UserScoreResult?) {
                    loggerOf(this).info("INCODE onUserScoreFetched() -> result: $result")
                    // A null result is passed to applyUserScore as is, and complete() still runs
                    // afterwards.
                    resultBuilder.applyUserScore(result)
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
