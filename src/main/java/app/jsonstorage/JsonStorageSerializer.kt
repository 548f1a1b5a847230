package app.jsonstorage

import storage.StorageSerializer
import kotlinx.serialization.json.Json

/**
 * A class for serializing and deserializing data to and from JSON format.
 *
 * @property json The JSON configuration format used for serialization and deserialization.
 */
class JsonStorageSerializer(
    val json: Json = Json {
        ignoreUnknownKeys = true
    },
) : StorageSerializer {

    /**
     * Serializes the given data of type [T] to a JSON string using the serializer resolved for [type].
     *
     * @param data The object to serialize.
     * @param type the token instance to get the serializer from.
     * @return The JSON string representation of the input data.
     */
    override fun <T> serialize(
        data: T,
        type: Class<T>,
    ): String = json.encodeToString(type.serializerFor(json), data)

    /**
     * Deserializes the given JSON string to an object of type [T] using the serializer resolved for [type].
     *
     * @param source The JSON string to deserialize.
     * @param type the token instance to get the serializer from.
     * @return The deserialized object of type [T], or null if deserialization fails.
     */
    override fun <T> deserialize(
        source: String,
        type: Class<T>,
    ): T? {
        // Any Exception, whether from malformed input or from resolving the serializer, is
        // swallowed and reported as null.
        return try {
            // Lookup uses the serializers module of this [json] instance, so custom serializers
            // must be registered on it.
            json.decodeFromString(type.serializerFor(json), source)
        } catch (_: Exception) {
            null
        }
    }
}
