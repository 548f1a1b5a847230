/*
 * Channel is a serializable conversation channel whose from and to endpoints are decoded through
 * ChannelEndpointSerializer, and which can be converted to the API model Channel.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
data class Channel(
    val id: String? = null,
    val knocking_id: String? = null,
    val type: String,
    val leg_ids: List<String>? = null,
    @Serializable(with = ChannelEndpointSerializer::class)
    val from: ChannelEndpoint? = null,
    @Serializable(with = ChannelEndpointSerializer::class)
    val to: ChannelEndpoint? = null
) {
    internal fun toChannel() = com.solvidor.clientcore.core.api.models.Channel(id, id)
}
