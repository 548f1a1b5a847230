/*
 * Converts values to JSON strings and back for the storage layer, looking up a kotlinx serializer
 * for the runtime Class on every call. Decoding failures come back as null rather than throwing.
 */
package messaging.persistence

import javax.inject.Inject
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import storage.StorageSerializer

class JsonStorage @Inject
constructor(
    private val json: Json,
) : StorageSerializer {

    @Suppress("UNCHECKED_CAST")
    private fun <T> serializerFor(type: Class<T>, json: Json): KSerializer<T> {
        // The module lookup yields a serializer typed for Any, so it is cast to T.
        return json.serializersModule.serializer(type) as KSerializer<T>
    }

    override fun <T> serialize(data: T, type: Class<T>): String {
        return json.encodeToString(serializer = serializerFor(type, json), value = data)
    }

    override fun <T> deserialize(source: String, type: Class<T>): T? {
        return try {
            json.decodeFromString(serializerFor(type, json), source)
        } catch (e: Exception) {
            // Any exception, including malformed JSON or a missing serializer, yields null.
            null
        }
    }
}
