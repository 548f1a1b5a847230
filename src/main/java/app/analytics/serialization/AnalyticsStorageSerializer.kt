/*
 * Turns values into JSON strings for storage and back, finding each type's kotlinx serializer in
 * the injected Json's serializers module by its Class; failed decoding is logged at debug level
 * and yields null.
 */
package app.analytics.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import app.logging.Logger2
import storage.StorageSerializer
import javax.inject.Inject

class AnalyticsStorageSerializer @Inject constructor(private val json: Json) :
    StorageSerializer {

    override fun <T> serialize(data: T, type: Class<T>): String =
        json.encodeToString(type.serializer(json), data)

    override fun <T> deserialize(source: String, type: Class<T>): T? =
        try {
            json.decodeFromString(type.serializer(json), source)
        } catch (e: Exception) {
            Logger2.debug(TAG, e.message)
            null
        }

    /**
     * The module lookup returns KSerializer<Any?>, so the cast restores T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> Class<T>.serializer(json: Json): KSerializer<T> =
        json.serializersModule.serializer(this) as KSerializer<T>

    private companion object {
        private const val TAG = "AnalyticsStorageSerializer"
    }
}
