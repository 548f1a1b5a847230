/*
 * Builds the kotlinx Json instance used for injection. configureJson turns on tolerant decoding
 * and registers contextual serializers for LocalDateTime, Date and Any. provideJson builds a new
 * Json with those settings on each request.
 */
package app.di14

import app.json.serializers.DateSerializer
import app.json.serializers.LocalDateTimeSerializer
import app.json.serializers.AnySerializer as ObjectSerializer
import dagger.Module
import dagger.Provides
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import java.time.LocalDateTime
import java.util.Date

@Module
object JsonModule {
    fun configureJson(json: JsonBuilder) {
        json.apply {
            ignoreUnknownKeys = true
            isLenient = true
            encodeDefaults = false
            // For a non-nullable property that has a default, a null or unknown enum input value
            // takes the default instead of failing.
            coerceInputValues = true
            serializersModule = SerializersModule {
                contextual(LocalDateTime::class, LocalDateTimeSerializer)
                contextual(Date::class, DateSerializer)
                contextual(Any::class, ObjectSerializer)
            }
        }
    }

    @Provides
    fun provideJson() = Json { configureJson(this) }
}
