/*
 * Runs ID processing as an onboarding section whose flow holds a single ProcessId module tagged
 * with the step name. When the SDK reports the processed ID, any OCR fields are copied into the
 * shared result builder. When the section completes, continueFlow() calls complete(), which
 * records PROCESS_ID and runs the next link.
 */
package com.cydaza.rider.presentation.lannevik.capture.module

import android.content.Context
import app.chain.StepObserver
import app.selfie.verification.SelfieStep
import app.selfie.verification.LanneVikCaptureResult
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException
import com.telrofen.welcome_sdk.results.IdProcessResult
import logging.loggerOf

class IdProcessModule(
    context: Context,
    resultBuilder: LanneVikCaptureResult.Builder,
    listener: StepObserver
) : OnboardingSectionModule(context, resultBuilder, listener) {
    override val step: SelfieStep = SelfieStep.PROCESS_ID

    /**
     * startOnboarding() calls this, and turns a ModuleConfigurationException thrown here into
     * onError, which ends in a step failure.
     */
    @Throws(ModuleConfigurationException::class)
    override fun buildFlowConfig(): FlowConfig =
        FlowConfig.Builder()
            .setFlowTag(step.name)
            .addProcessId(ProcessId.Builder().build())
            .build()

    override fun executeStep() {
        startOnboarding(object : OnboardingSectionListener(step, listener) {
            override fun onIdProcessed(idProcessResult: IdProcessResult) {
                super.onIdProcessed(idProcessResult)
                loggerOf(this).info("INCODE onIdProcessed() -> result: $idProcessResult")
                // With no OCR data nothing is written, but the step still completes when the
                // section ends. A missing name, gender or extended OCR JSON is stored as an empty
                // string.
                idProcessResult.ocrData?.let { ocrData ->
                    resultBuilder.setFullName(ocrData.fullName.orEmpty())
                    // A null or empty birth date is skipped. Any other value is read as epoch
                    // milliseconds through toLong(), which throws if the string is not numeric.
                    ocrData.birthDate
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {
                            resultBuilder.setBirthdateFromMillis(it.toLong())
                        }
                    resultBuilder.setGender(ocrData.gender.orEmpty())
                    resultBuilder.setOcrData(ocrData.extendedOcrJsonData.orEmpty())
                }
            }

            override fun continueFlow() {
                complete()
            }
        })
    }
}
