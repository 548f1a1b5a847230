/*
 * Maps java.util.Date to and from a JSON string for kotlinx.serialization. Decoding parses the
 * text as an instant, or failing that as an offset date-time, and encoding writes the instant's
 * UTC text.
 */
package app.json.serializers

import java.time.Instant
import java.time.OffsetDateTime
import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Dates as ISO-8601 text. Output is in UTC ("2024-05-01T10:15:30.250Z"); input may carry any
 * offset.
 */
object DateSerializer : KSerializer<Date> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Date {
        val text = decoder.decodeString()
        // Text that Instant.parse rejects is retried as an offset date-time, so
        // "2024-05-01T12:15:30+02:00" becomes 10:15:30Z; if both parses fail, the second one's
        // exception propagates.
        val instant = runCatching { Instant.parse(text) }
            .getOrElse { OffsetDateTime.parse(text).toInstant() }
        return Date.from(instant)
    }

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(value.toInstant().toString())
    }
}
