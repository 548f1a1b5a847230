/*
 * Chooses which ChannelEndpoint subtype decodes a JSON object by inspecting its fields before
 * decoding. The "type" string selects the subtype, and for "app" the presence of a "user" key
 * further splits it into two variants.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A missing or unrecognised "type" falls to the else branch, which hands decoding to the base
 * ChannelEndpoint serializer.
 */
internal object ChannelEndpointSerializer : JsonContentPolymorphicSerializer<ChannelEndpoint>(ChannelEndpoint::class) {

    // Picks the endpoint serializer from the "type" field; app endpoints without a "user" use the no-user variant
    override fun selectDeserializer(element: JsonElement) = when (element.jsonObject["type"]?.jsonPrimitive?.content) {
        "app" ->
            if (element.jsonObject["user"] != null) AppChannelEndpoint.serializer()
            else AppChannelEndpointNoUser.serializer()

        "phone" -> PhoneChannelEndpoint.serializer()
        "sip" -> SipChannelEndpoint.serializer()
        "websocket" -> WebSocketChannelEndpoint.serializer()
        else -> ChannelEndpoint.serializer()
    }
}
