/*
 * Chooses which message body subtype to deserialize by reading the message_type field of the raw
 * JSON object. The field's text is uppercased and resolved to a CSMessageType constant. That
 * constant's branch then returns the matching nested body serializer from CSMessageEvent, which
 * decodes the whole element.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.DeserializationStrategy
import com.solvidor.clientcore.core.actions.CSMessageEvent.AudioBody
import com.solvidor.clientcore.core.actions.CSMessageEvent.Body
import com.solvidor.clientcore.core.actions.CSMessageEvent.CustomBody
import com.solvidor.clientcore.core.actions.CSMessageEvent.FileBody
import com.solvidor.clientcore.core.actions.CSMessageEvent.ImageBody
import com.solvidor.clientcore.core.actions.CSMessageEvent.LocationBody
import com.solvidor.clientcore.core.actions.CSMessageEvent.TemplateBody
import com.solvidor.clientcore.core.actions.CSMessageEvent.TextBody
import com.solvidor.clientcore.core.actions.CSMessageEvent.VCardBody
import com.solvidor.clientcore.core.actions.CSMessageEvent.VideoBody
import com.solvidor.clientcore.core.api.errors.UnexpectedNullValue
import com.solvidor.clientcore.core.api.errors.toSolvidorError
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object CSMessageEventBodySerializer :
    JsonContentPolymorphicSerializer<Body>(Body::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out Body> {
        // A body without a message_type field fails here with a Solvidor error, before any subtype
        // is chosen.
        val messageType = element.jsonObject["message_type"]?.jsonPrimitive?.content
            ?: throw UnexpectedNullValue().toSolvidorError()
        // valueOf matches the constant name, so "image" and "Image" both become IMAGE, while any
        // unlisted type makes valueOf throw IllegalArgumentException rather than a Solvidor error.
        val type = CSMessageType.valueOf(messageType.uppercase())
        // The when is used as an expression over the enum, so adding a constant to CSMessageType
        // will not compile until a branch here returns its body serializer.
        return when (type) {
            CSMessageType.TEXT -> TextBody.serializer()
            CSMessageType.IMAGE -> ImageBody.serializer()
            CSMessageType.VIDEO -> VideoBody.serializer()
            CSMessageType.AUDIO -> AudioBody.serializer()
            CSMessageType.FILE -> FileBody.serializer()
            CSMessageType.VCARD -> VCardBody.serializer()
            CSMessageType.CUSTOM -> CustomBody.serializer()
            CSMessageType.TEMPLATE -> TemplateBody.serializer()
            CSMessageType.LOCATION -> LocationBody.serializer()
        }
    }
}
