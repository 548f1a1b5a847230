/*
 * Sealed base for channel endpoints, where each subtype exposes its voice channel type.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
sealed class ChannelEndpoint {

    abstract val type: VoiceChannelType
}
