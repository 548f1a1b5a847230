/*
 * Serializable channel endpoint holding a WebSocket uri, with its type fixed to websocket.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
data class WebSocketChannelEndpoint(val uri: String) : ChannelEndpoint() {
    override val type: VoiceChannelType = VoiceChannelType.websocket
}
