/*
 * Adapts the static TypeDeserializer.e to a one-argument Kotlin function; it captures no
 * deserializer or other state.
 */
package app.deserialization.adapters;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer;

public class TypeProtoConverter implements Function1 {
    /**
     * Because the class holds no fields, this one shared instance can serve every caller.
     */
    public static final TypeProtoConverter INSTANCE = new TypeProtoConverter();

    @Override
    public Object invoke(Object input) {
        return TypeDeserializer.e((ProtoBuf.Type) input);
    }
}
