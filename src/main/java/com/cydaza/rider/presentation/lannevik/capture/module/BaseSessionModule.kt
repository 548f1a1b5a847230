/*
 * Common parent for session-level steps; it adds nothing to ChainedModule and only passes the
 * builder and observer through.
 */
package com.cydaza.rider.presentation.lannevik.capture.module

import app.chain.StepObserver
import app.selfie.verification.LanneVikCaptureResult

abstract class BaseSessionModule(
    resultBuilder: LanneVikCaptureResult.Builder,
    listener: StepObserver
) : ChainedModule(resultBuilder, listener)
