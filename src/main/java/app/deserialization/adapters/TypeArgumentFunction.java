/*
 * Adapts TypeDeserializer.b to a one-argument Kotlin function bound to the captured deserializer;
 * it takes a numeric input.
 */
package app.deserialization.adapters;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer;

public class TypeArgumentFunction implements Function1 {
    public final TypeDeserializer deserializer;

    public TypeArgumentFunction(TypeDeserializer deserializer) {
        this.deserializer = deserializer;
    }

    @Override
    public Object invoke(Object input) {
        // Any Number is accepted and narrowed with intValue(). For example, Long 4294967297
        // becomes 1, and a null input throws NullPointerException.
        return TypeDeserializer.b(deserializer, ((Number) input).intValue());
    }
}
