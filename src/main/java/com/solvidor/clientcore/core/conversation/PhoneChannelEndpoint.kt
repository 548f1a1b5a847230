/*
 * Serializable channel endpoint for a phone number, whose type is always the phone channel.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
data class PhoneChannelEndpoint(val number: String): ChannelEndpoint() {
    override val type: VoiceChannelType = VoiceChannelType.phone
}
