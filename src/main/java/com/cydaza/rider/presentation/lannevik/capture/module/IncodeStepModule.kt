/*
 * Base for steps that call the welcome SDK directly. executeStep() signals onCompleted() before
 * subclasses start their request, and userId reads sessionId from a freshly built result.
 */
package com.cydaza.rider.presentation.lannevik.capture.module

import app.chain.StepObserver
import app.selfie.verification.LanneVikCaptureResult

abstract class IncodeStepModule(
    resultBuilder: LanneVikCaptureResult.Builder,
    listener: StepObserver
) : ChainedModule(resultBuilder, listener) {

    override fun executeStep() {
        listener.onCompleted()
    }

    val userId: String
        get() = resultBuilder.build().sessionId
}
