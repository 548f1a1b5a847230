/*
 * Runs a selfie-scan onboarding section. Its listener only logs the selfie result, and
 * continueFlow calls complete(), so this step writes nothing to the result builder.
 * buildFlowConfig tags the flow with the step name and adds one SelfieScan, with the lenses check
 * on and tutorials off.
 */
package com.cydaza.rider.presentation.lannevik.capture.module

import android.content.Context
import app.chain.StepObserver
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException
import com.telrofen.welcome_sdk.results.SelfieScanResult
import logging3.loggerOf
import app.selfie.verification.SelfieStep
import app.selfie.verification.LanneVikCaptureResult

internal class FaceScanModule(
    context: Context,
    resultBuilder: LanneVikCaptureResult.Builder,
    listener: StepObserver
) : OnboardingSectionModule(context, resultBuilder, listener) {

    override val step: SelfieStep = SelfieStep.FACE_SCAN
    override fun executeStep() {
        startOnboarding(object : OnboardingSectionModule.OnboardingSectionListener(step, listener) {
            // The scan result is only logged here and is not copied into the result builder.
            override fun onSelfieScanCompleted(selfieScanResult: SelfieScanResult) {
                loggerOf(this).debug("INCODE onSelfieScanCompleted() -> result: $selfieScanResult")
            }
            override fun continueFlow() {
                complete()
            }
        })
    }
    /**
     * The SDK builders can throw ModuleConfigurationException, and it is passed on to the caller.
     */
    @Throws(ModuleConfigurationException::class)
    override fun buildFlowConfig(): FlowConfig {
        val builder = FlowConfig.Builder()
            .setFlowTag(step.name)

        val selfieScan = SelfieScan.Builder()
            .setLensesCheckEnabled(true)
            .setShowTutorials(false)
            .build()
        builder.addSelfieScan(selfieScan)
        return builder.build()
    }
}
