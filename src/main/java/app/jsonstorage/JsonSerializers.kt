package app.jsonstorage

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializerOrNull

/**
 * Returns the appropriate [KSerializer] for the current [Class Type][T] given the [Json].
 * ```kotlin
 * json.encodeToString(String::class.java.serializerFor(json), it)
 * ```
 *
 * @param json The [Json].
 */
fun <T> Class<T>.serializerFor(json: Json): KSerializer<T> =
    json.serializersModule.serializerOrNull(this) as KSerializer<T>
