/*
 * Defers a call to TypeDeserializer.c as a zero-argument Kotlin function, holding one deserializer
 * and one ProtoBuf.Type captured at construction.
 */
package app.deserialization.adapters;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer;

public class TypeSupplier implements Function0 {
    public final TypeDeserializer deserializer;
    public final ProtoBuf.Type type;

    public TypeSupplier(TypeDeserializer deserializer, ProtoBuf.Type type) {
        this.deserializer = deserializer;
        this.type = type;
    }

    @Override
    public Object invoke() {
        // Nothing is cached, so every invoke() repeats the call with the same deserializer and
        // type.
        return TypeDeserializer.c(deserializer, type);
    }
}
