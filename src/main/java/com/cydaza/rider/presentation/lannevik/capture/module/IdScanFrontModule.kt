/*
 * Fixes the shared ID scan module to the front-side scan step, passing the other arguments through
 * unchanged.
 */
package com.cydaza.rider.presentation.lannevik.capture.module

import android.content.Context
import app.chain.StepObserver
import app.selfie.verification.SelfieStep
import app.selfie.verification.LanneVikCaptureResult

class IdScanFrontModule(
    context: Context,
    resultBuilder: LanneVikCaptureResult.Builder,
    listener: StepObserver
) : IdScanModule(context, resultBuilder, SelfieStep.ID_SCAN_FRONT, listener)
