/*
 * Adapts ClassDeserializer.b to a one-argument Kotlin function that is bound to one captured
 * ClassDeserializer.
 */
package app.deserialization.adapters;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer;

public class ClassDeserializerLookup implements Function1 {
    public final ClassDeserializer deserializer;

    public ClassDeserializerLookup(ClassDeserializer deserializer) {
        this.deserializer = deserializer;
    }

    @Override
    public Object invoke(Object input) {
        // The argument must be a ClassDeserializer.a_2. Any other type fails with
        // ClassCastException before the call is made.
        return ClassDeserializer.b(deserializer, (ClassDeserializer.a_2) input);
    }
}
