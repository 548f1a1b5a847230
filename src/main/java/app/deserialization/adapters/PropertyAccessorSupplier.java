/*
 * Defers a call to MemberDeserializer.g as a zero-argument Kotlin function. The constructor
 * captures a deserializer, a property message and its descriptor.
 */
package app.deserialization.adapters;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor;

public class PropertyAccessorSupplier implements Function0 {
    public final MemberDeserializer deserializer;
    public final ProtoBuf.Property property;
    public final DeserializedPropertyDescriptor descriptor;

    public PropertyAccessorSupplier(MemberDeserializer deserializer, ProtoBuf.Property property, DeserializedPropertyDescriptor descriptor) {
        this.deserializer = deserializer;
        this.property = property;
        this.descriptor = descriptor;
    }

    @Override
    public Object invoke() {
        // The captured values are forwarded in constructor order. No result is stored, so each
        // invoke() repeats the call and returns the result as an Object.
        return MemberDeserializer.g(deserializer, property, descriptor);
    }
}
