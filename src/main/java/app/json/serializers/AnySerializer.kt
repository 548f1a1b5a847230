/*
 * Serializes Any-typed values through a JsonElement tree. Outgoing values are turned into JSON
 * elements, and incoming trees are turned back by toValue. Both directions need a Json encoder or
 * decoder, and any other format fails with SerializationException.
 */
package app.json.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Contextual serializer for properties typed Any: values go out as the matching JSON element
 * (maps as objects, lists as arrays) and come back through toValue. Works with Json only.
 */
object AnySerializer : KSerializer<Any> {

    /**
     * Reuses JsonElement's descriptor, since whatever is written is a JsonElement.
     */
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Any) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("AnySerializer can only be used with Json")
        jsonEncoder.encodeJsonElement(value.toJsonElement())
    }

    override fun deserialize(decoder: Decoder): Any {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("AnySerializer can only be used with Json")
        // If toValue yields null, decoding fails, because the result type Any cannot hold null.
        return jsonDecoder.decodeJsonElement().toValue()
            ?: throw SerializationException("AnySerializer cannot decode null")
    }

    /**
     * Maps and collections recurse, and nested nulls become JsonNull. Map keys become their
     * toString, so keys 1 and "1" both give "1" and the later entry wins. Unknown types become a
     * JSON string of toString.
     */
    private fun Any?.toJsonElement(): JsonElement = when (this) {
        null -> JsonNull
        is JsonElement -> this
        is String -> JsonPrimitive(this)
        is Number -> JsonPrimitive(this)
        is Boolean -> JsonPrimitive(this)
        is Map<*, *> -> JsonObject(entries.associate { (key, value) -> key.toString() to value.toJsonElement() })
        is Iterable<*> -> JsonArray(map { it.toJsonElement() })
        is Array<*> -> JsonArray(map { it.toJsonElement() })
        else -> JsonPrimitive(toString())
    }
}
