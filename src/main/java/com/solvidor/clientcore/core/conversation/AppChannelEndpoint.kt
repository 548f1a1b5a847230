package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

/**
 * Represents a endpoint for the Application on a call.
 * @property user The user ID for the endpoint
 * @constructor Convenience constructor with a user name param
 */
@Serializable
public data class AppChannelEndpoint(val user: String) : ChannelEndpoint() {
    /**
     * The type is fixed to app. This shares its type with AppChannelEndpointNoUser, so only the
     * user field tells them apart.
     */
    override val type: VoiceChannelType = VoiceChannelType.app
}
