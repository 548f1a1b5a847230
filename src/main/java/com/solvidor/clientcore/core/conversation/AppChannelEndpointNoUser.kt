package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

/**
 * Represents a endpoint for the Application on a call without a user.
 */
@Serializable
public object AppChannelEndpointNoUser : ChannelEndpoint() {
    /**
     * Reports the same app type as AppChannelEndpoint. As an object, it is one shared instance
     * with no state.
     */
    override val type: VoiceChannelType = VoiceChannelType.app
}
