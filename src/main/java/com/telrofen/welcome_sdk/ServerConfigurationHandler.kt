/*
 * Callback that passes a received flow configuration straight to
 * IncodeWelcome.setServerConfiguration, usable wherever a ResponseFlowConfiguration consumer is
 * expected.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration

internal class ServerConfigurationHandler(private val welcome: IncodeWelcome) :
    (ResponseFlowConfiguration) -> Unit {
    override fun invoke(configuration: ResponseFlowConfiguration) {
        handle(configuration)
    }

    private fun handle(configuration: ResponseFlowConfiguration) {
        welcome.setServerConfiguration(configuration)
    }
}
