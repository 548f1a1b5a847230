/*
 * Serializes an Option through the wrapped value's serializer, so an option has no encoded shape
 * of its own.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.utils.Option
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class OptionSerializer<T : Any>(private val valueSerializer: KSerializer<T>) : KSerializer<Option<T>> {

    /**
     * Reusing the inner descriptor makes the format match a plain T.
     */
    override val descriptor: SerialDescriptor = valueSerializer.descriptor

    /**
     * Decoding never yields None: every value read is wrapped in Some.
     */
    override fun deserialize(decoder: Decoder): Option<T> = Option.Some(decoder.decodeSerializableValue(valueSerializer))

    override fun serialize(encoder: Encoder, value: Option<T>) {
        // Only a present value is written; an empty option produces no output
        if (value is Option.Some) {
            encoder.encodeSerializableValue(valueSerializer, value.value)
        }
    }
}
