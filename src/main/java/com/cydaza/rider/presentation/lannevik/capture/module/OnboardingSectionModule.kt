/*
 * Base for steps that run as an SDK onboarding section. A subclass supplies the flow config and a
 * listener, and startOnboarding() launches the section on the welcome instance. The nested
 * listener routes section completion to continueFlow(), cancellation to onStepFinished and errors
 * to onStepFailed.
 */
package com.cydaza.rider.presentation.lannevik.capture.module

import android.content.Context
import app.chain.StepObserver
import app.selfie.verification.SelfieStep
import app.selfie.verification.LanneVikCaptureResult
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException
import logging.loggerOf

abstract class OnboardingSectionModule(
    val context: Context,
    resultBuilder: LanneVikCaptureResult.Builder,
    listener: StepObserver
) : ChainedModule(resultBuilder, listener) {

    @Throws(ModuleConfigurationException::class)
    abstract fun buildFlowConfig(): FlowConfig

    fun startOnboarding(listener: OnboardingSectionListener) {
        try {
            // Kotlin evaluates buildFlowConfig() only when getWelcome() is non-null, so no config
            // error arises if the SDK is uninitialized.
            getWelcome()?.startOnboardingSection(context, buildFlowConfig(), listener)
        } catch (exception: ModuleConfigurationException) {
            // This listener is the parameter, which shadows the module's StepObserver. Config
            // errors therefore take the same onError path as SDK errors.
            listener.onError(exception)
        }
    }

    abstract class OnboardingSectionListener(
        private val step: SelfieStep,
        private val listener: StepObserver
    ) : IncodeWelcome.OnboardingListener() {

        override fun onOnboardingSectionCompleted(flowTag: String) {
            super.onOnboardingSectionCompleted(flowTag)
            loggerOf(this).info("INCODE onOnboardingSectionCompleted() -> $flowTag")
            // The subclass decides what completion means; IdProcessModule calls complete() here to
            // advance the chain.
            continueFlow()
        }

        override fun onUserCancelled() {
            listener.onStepFinished(step)
        }

        override fun onError(error: Throwable) {
            listener.onStepFailed(step, error)
        }

        abstract fun continueFlow()
    }
}
