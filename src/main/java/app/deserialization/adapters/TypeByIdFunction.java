/*
 * Adapts TypeDeserializer.a to a one-argument Kotlin function bound to the captured deserializer;
 * it takes a numeric input.
 */
package app.deserialization.adapters;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer;

public class TypeByIdFunction implements Function1 {
    public final TypeDeserializer deserializer;

    public TypeByIdFunction(TypeDeserializer deserializer) {
        this.deserializer = deserializer;
    }

    @Override
    public Object invoke(Object input) {
        // The input is narrowed with intValue(), so a Double of 2.9 is passed as 2. A non-Number
        // input fails the cast.
        return TypeDeserializer.a(deserializer, ((Number) input).intValue());
    }
}
