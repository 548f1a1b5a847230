/*
 * Holds one shared kotlinx.serialization Json instance that tolerates unknown keys and lenient
 * input, and registers contextual serializers for LocalDateTime, Date and Any.
 */
package app.json.config

import app.json.serializers.AnySerializer
import app.json.serializers.DateSerializer
import app.json.serializers.LocalDateTimeSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import java.time.LocalDateTime
import java.util.Date

internal object AppJsonConfig {
    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        encodeDefaults = false
        // When a property has a default, a null for a non-nullable property or an unknown enum
        // value is replaced by that default.
        coerceInputValues = true

        serializersModule = SerializersModule {
            contextual(LocalDateTime::class, LocalDateTimeSerializer)
            contextual(Date::class, DateSerializer)
            contextual(Any::class, AnySerializer)
        }
    }
}
