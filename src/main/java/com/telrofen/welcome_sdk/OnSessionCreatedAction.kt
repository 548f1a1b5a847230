/*
 * Wraps the setup for a new or resumed session in a Completable, so nothing runs until it is
 * subscribed. When it runs, it builds the flow config from the fetched configuration and then
 * applies it in a fixed order: disk space, internal config, validation modules, and finally module
 * handling.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration
import com.telrofen.welcome_sdk.modules.Modules
import io.reactivex.Completable as b_2
import io.reactivex.CompletableSource as f

internal class OnSessionCreatedAction(private val config: SessionConfig,
                                      private val modules: Modules?,
                                      private val welcome: IncodeWelcome,
                                      private val isResume: Boolean,
                                      private val context: Context,
                                      private val wrapper : OnboardingListenerWrapper) : (ResponseFlowConfiguration) -> f {

    override fun invoke(p1: ResponseFlowConfiguration) = createMaybe(p1)

    private fun createMaybe(configuration: ResponseFlowConfiguration): f {
        return b_2.fromAction {
            var initialModules: Modules? = modules
            // Preset modules are dropped when the session has no interview id, so createFlowConfig
            // then receives null instead of the caller's modules.
            if (config.interviewId == null) {
                initialModules = null
            }
            val flowConfig = welcome.createFlowConfig(initialModules, configuration)
            // The finish event is logged only for a resumed session that carries an interview id.
            if (isResume && config.interviewId != null) {
                welcome.logFinishGptEvent(config.interviewId)
            }
            welcome.calculateDiskSpace(context, flowConfig)
            welcome.setInternalConfig(config, flowConfig)
            welcome.setupValidationModules(flowConfig, config)
            welcome.handleModules(context, flowConfig, wrapper)
        }
    }
}
