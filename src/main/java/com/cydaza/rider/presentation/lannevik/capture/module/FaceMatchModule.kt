/*
 * Runs the face-match step. After the superclass setup, it asks the SDK to compare the user
 * against the first ID category. It then turns the listener callbacks into StepObserver events. An
 * SDK error is reported through onStepFailed. Completion copies the face-match and name-match
 * flags into the shared result builder and then calls complete().
 */
package com.cydaza.rider.presentation.lannevik.capture.module

import app.chain.StepObserver
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.listeners.FaceMatchListener
import com.telrofen.welcome_sdk.results.FaceMatchResult
import logging3.loggerOf
import app.selfie.verification.SelfieStep
import app.selfie.verification.LanneVikCaptureResult

class FaceMatchModule(
    resultBuilder: LanneVikCaptureResult.Builder,
    listener: StepObserver
) : IncodeStepModule(resultBuilder, listener) {

    override val step: SelfieStep = SelfieStep.FACE_MATCH

    override fun executeStep() {
        super.executeStep()
        // Matches against the first ID category, using the userId available after super.executeStep.
        getWelcome()?.faceMatch(
            userId,
            IdCategory.FIRST,
            object : FaceMatchListener {
                override fun onError(throwable: Throwable) {
                    listener.onStepFailed(step, throwable)
                }

                override fun onFaceMatchCompleted(faceMatchResult: FaceMatchResult?) {
                    loggerOf(this).debug("INCODE onFaceMatchCompleted() -> result: $faceMatchResult")

                    // A null result still completes the step, and leaves both match flags unset on
                    // the builder.
                    faceMatchResult?.let {
                        resultBuilder.setFaceMatch(faceMatchResult.isFaceMatched)
                        resultBuilder.setNameMatch(faceMatchResult.isNameMatched)
                    }
                    complete()
                }

                // A user cancel is reported as finished rather than failed, and complete() is not
                // called.
                override fun onUserCancelled() {
                    listener.onStepFinished(step)
                }
            }
        )
    }
}
