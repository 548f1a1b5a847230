/*
 * Turns values into JSON strings and back, looking up each type's serializer at runtime from the
 * Json instance's serializers module.
 */
package conversationslist.cache

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import storage.StorageSerializer
import javax.inject.Inject

internal class JsonStorageSerializer @Inject constructor(
    private val json: Json
) : StorageSerializer {
    override fun <T> serialize(data: T, type: Class<T>): String {
        return json.encodeToString(json.serializerFor(type), data)
    }

    override fun <T> deserialize(source: String, type: Class<T>): T? {
        // Any failure while decoding, such as malformed text or no serializer for the type,
        // returns null instead of throwing.
        return try {
            json.decodeFromString(json.serializerFor(type), source)
        } catch (exception: Exception) {
            null
        }
    }

    private fun <T> Json.serializerFor(type: Class<T>): KSerializer<T> {
        return serializersModule.serializer(type) as KSerializer<T>
    }
}
