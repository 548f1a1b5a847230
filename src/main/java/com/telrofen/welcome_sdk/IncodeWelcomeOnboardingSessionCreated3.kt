/*
 * Continues onboarding setup once workflow info arrives. invoke builds a FlowConfig that sets only
 * the age-assurance UX flag from info. It then calls calculateDiskSpace, setInternalConfig and
 * handleModules on the welcome object in that order, each with the same flowConfig. guardState and
 * guardStep are companion counters shared by all instances and stepped modulo 128.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo

internal class IncodeWelcomeOnboardingSessionCreated3(
    private val welcome: IncodeWelcome,
    private val context: Context,
    private val config: SessionConfig,
    private val wrapper: OnboardingListenerWrapper
) : (ResponseWorkflowInfo) -> Unit {
    override fun invoke(info: ResponseWorkflowInfo) {
        guardStep = (guardState + 37) % 128
        var flowConfig = FlowConfig.Builder()
            .setAgeAssuranceUXEnabled(info.ageAssurance)
            .build()
        welcome.calculateDiskSpace(context, flowConfig)
        welcome.setInternalConfig(config, flowConfig)
        welcome.handleModules(context, flowConfig, wrapper)
        val step = guardStep + 85
        guardState = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val next = guardState + 83
        guardStep = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    internal companion object {
        // Shared guard counters updated on every invocation.
        private var guardState = 0
        private var guardStep = 1
    }
}
