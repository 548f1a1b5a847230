/*
 * Plugs PostConversationEventRequestBody into kotlinx JSON polymorphism while refusing every
 * decode, so any attempt to deserialize through it fails.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

/**
 * Serializer that spells out the behavior of not attempting to deserialize.
 */
internal object EmptySerializer: JsonContentPolymorphicSerializer<PostConversationEventRequestBody>(
    PostConversationEventRequestBody::class) {

    /**
     * The library calls this when decoding to pick a subtype from the JSON content; this override
     * never inspects the element and throws for every input, including null or empty objects.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out PostConversationEventRequestBody> {
        throw NotImplementedError("This polymorphic interface is not serializable.")
    }
}
