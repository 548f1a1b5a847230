package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

/**
 * Only uri is required when decoding; username and password default to null.
 */
@Serializable
data class SipChannelEndpoint(
    val uri: String,
    val username: String? = null,
    val password: String? = null
) : ChannelEndpoint() {
    // Declared in the body: serialized, but left out of equals, hashCode, toString and copy.
    override val type: VoiceChannelType = VoiceChannelType.sip
}
