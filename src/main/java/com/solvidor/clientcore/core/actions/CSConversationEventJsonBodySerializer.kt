/*
 * Lets a CSConversationEventJsonBody be read and written as a bare JSON object. Decoding and
 * encoding both go through JsonObject's own serializer, so no wrapper field appears in the JSON.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

/**
 * Serializer for [CSConversationEventJsonBody] that masks it as [JsonObject]
 */
object CSConversationEventJsonBodySerializer : KSerializer<CSConversationEventJsonBody> {
    override fun deserialize(decoder: Decoder): CSConversationEventJsonBody {
        return CSConversationEventJsonBody(decoder.decodeSerializableValue(JsonObject.serializer()))
    }

    override fun serialize(encoder: Encoder, value: CSConversationEventJsonBody) {
        encoder.encodeSerializableValue(JsonObject.serializer(), value.jsonObject)
    }

    /**
     * Reusing JsonObject's descriptor makes the schema identical to a plain object.
     */
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor
}
