/*
 * Back-side ID scan step: it fixes the step to ID_SCAN_BACK, so IdScanModule configures a back
 * scan with the front-as-back check.
 */
package com.cydaza.rider.presentation.lannevik.capture.module

import android.content.Context
import app.chain.StepObserver
import app.selfie.verification.SelfieStep
import app.selfie.verification.LanneVikCaptureResult

internal class BackIdScanModule(
    context: Context,
    resultBuilder: LanneVikCaptureResult.Builder,
    listener: StepObserver
) : IdScanModule(context, resultBuilder, SelfieStep.ID_SCAN_BACK, listener)
