/*
 * Adapts TypeDeserializer.d to a one-argument Kotlin function that is bound to one captured
 * deserializer.
 */
package app.deserialization.adapters;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer;

public class TypeProtoFunction implements Function1 {
    public final TypeDeserializer deserializer;

    public TypeProtoFunction(TypeDeserializer deserializer) {
        this.deserializer = deserializer;
    }

    @Override
    public Object invoke(Object input) {
        // The input must be a ProtoBuf.Type. Any other type throws ClassCastException before the
        // deserializer is reached.
        return TypeDeserializer.d(deserializer, (ProtoBuf.Type) input);
    }
}
