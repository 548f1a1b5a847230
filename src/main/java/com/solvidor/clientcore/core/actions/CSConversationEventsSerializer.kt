/*
 * Chooses the concrete conversation event class from a JSON object's type field before that object
 * is decoded. The custom prefix is checked first, then exact matches for member invited, joined
 * and left, message, and event delete. Every other type raises SerializationException, including
 * ephemeral and the message receipt types.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object CSConversationEventsSerializer :
    JsonContentPolymorphicSerializer<CSConversationEvent>(CSConversationEvent::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out CSConversationEvent> {
        // jsonObject throws if the element is not a JSON object, and a type that is present but
        // not a primitive also throws.
        val type = element.jsonObject["type"]

        // A missing "type" falls through to the final branch, which rejects it.
        val typeString = type?.jsonPrimitive?.content ?: ""

        // This prefix test runs before the exact matches, so "custom:typing" decodes as
        // CSCustomEvent.
        return if (typeString.startsWith(CSConversationEventType.CUSTOM.jsonType)) {
            CSCustomEvent.serializer()
        } else if (typeString == CSConversationEventType.MEMBER_INVITED.jsonType) {
            CSMemberInvitedEvent.serializer()
        } else if (typeString == CSConversationEventType.MEMBER_JOINED.jsonType) {
            CSMemberJoinedEvent.serializer()
        } else if (typeString == CSConversationEventType.MEMBER_LEFT.jsonType) {
            CSMemberLeftEvent.serializer()
        } else if (typeString == CSConversationEventType.MESSAGE.jsonType) {
            CSMessageEvent.serializer()
        } else if (typeString == CSConversationEventType.EVENT_DELETE.jsonType) {
            CSEventDelete.serializer()
        } else {
            throw SerializationException("Unsupported conversation event type: '$typeString'")
        }
    }
}
