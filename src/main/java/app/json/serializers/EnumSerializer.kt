/*
 * Serializes an enum as a string using each entry's @SerialName, or its plain name when there is
 * none. Both lookup maps are built once, at construction, from the values array, and unknown
 * strings decode to defaultValue instead of throwing.
 */
package app.json.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

abstract class EnumSerializer<T : Enum<T>>(values: Array<T>, val defaultValue: T) : KSerializer<T> {

    /**
     * The values array must be non-empty, because first() names the descriptor after the first
     * entry's class.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(values.first()::class.simpleName!!, PrimitiveKind.STRING)

    private val serialNames = values.associateWith { it.serialNameOf() }
    /**
     * If two entries share a serial name, associateBy keeps the last one for decoding.
     */
    private val valuesByName = values.associateBy { it.serialNameOf() }

    override fun deserialize(decoder: Decoder): T {
        return valuesByName[decoder.decodeString()] ?: defaultValue
    }

    // The @SerialName of the enum entry, or its plain name when not annotated
    fun Enum<T>.serialNameOf(): String =
        this.javaClass.getField(this.name).getAnnotation(SerialName::class.java)?.value
            ?: this.name

    override fun serialize(encoder: Encoder, value: T) {
        val label = serialNames.getValue(value)
        encoder.encodeString(label)
    }
}
