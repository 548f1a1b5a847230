/*
 * Base class for ID-document scan steps; the step given to the constructor picks the front or back
 * side. executeStep starts onboarding with a listener whose front and back handlers run the parent
 * handler and then log the scan status. continueFlow completes the step. buildFlowConfig builds
 * one ID scan for the chosen side with tutorials turned off.
 */
package com.cydaza.rider.presentation.lannevik.capture.module

import android.content.Context
import app.chain.StepObserver
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException
import com.telrofen.welcome_sdk.results.IdScanResult
import logging3.loggerOf
import app.selfie.verification.SelfieStep
import app.selfie.verification.LanneVikCaptureResult

abstract class IdScanModule(
    context: Context,
    resultBuilder: LanneVikCaptureResult.Builder,
    override val step: SelfieStep,
    listener: StepObserver
) : OnboardingSectionModule(context, resultBuilder, listener) {

    /**
     * The mapping runs during construction, so any step other than ID_SCAN_FRONT or ID_SCAN_BACK
     * (FACE_SCAN, for example) makes the constructor throw IdStepInvalidException.
     */
    private val scanStep: IdScan.ScanStep = when (step) {
        SelfieStep.ID_SCAN_FRONT -> IdScan.ScanStep.FRONT
        SelfieStep.ID_SCAN_BACK -> IdScan.ScanStep.BACK
        else -> throw IdStepInvalidException
    }

    override fun executeStep() {
        startOnboarding(object : OnboardingSectionModule.OnboardingSectionListener(step, listener) {

            override fun onIdFrontCompleted(frontIdScanResult: IdScanResult) {
                super.onIdFrontCompleted(frontIdScanResult)
                loggerOf(this).debug("INCODE onIdFrontCompleted() -> result: status ${frontIdScanResult.scanStatus}")
            }

            override fun onIdBackCompleted(backIdScanResult: IdScanResult) {
                super.onIdBackCompleted(backIdScanResult)
                loggerOf(this).debug("INCODE onIdBackCompleted() -> result: status ${backIdScanResult.scanStatus}")
            }

            override fun continueFlow() {
                complete()
            }
        })
    }

    @Throws(ModuleConfigurationException::class)
    override fun buildFlowConfig(): FlowConfig {
        val builder = FlowConfig.Builder()
            .setFlowTag(step.name)

        val idBuilder = IdScan.Builder()
            .setIdType(IdScan.IdType.ID)
            .setScanStep(scanStep)
            .setShowIdTutorials(false)

        // The when covers every ScanStep value; BACK and BOTH turn on the check that rejects a
        // front side shown as the back, while FRONT adds nothing.
        when (scanStep) {
            IdScan.ScanStep.FRONT -> {}
            IdScan.ScanStep.BACK,
            IdScan.ScanStep.BOTH -> idBuilder.setEnableFrontShownAsBackCheck(true)
        }

        builder.addID(idBuilder.build())

        return builder.build()
    }

    /**
     * A single shared instance is thrown each time.
     */
    object IdStepInvalidException : Exception("Invalid ID Step")
}
