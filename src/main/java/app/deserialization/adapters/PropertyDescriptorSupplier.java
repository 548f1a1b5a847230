/*
 * Defers a call to MemberDeserializer.a as a zero-argument Kotlin function. The constructor
 * captures a deserializer, a property message and its descriptor.
 */
package app.deserialization.adapters;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor;

public class PropertyDescriptorSupplier implements Function0 {
    public final MemberDeserializer deserializer;
    public final ProtoBuf.Property property;
    public final DeserializedPropertyDescriptor descriptor;

    public PropertyDescriptorSupplier(MemberDeserializer deserializer, ProtoBuf.Property property, DeserializedPropertyDescriptor descriptor) {
        this.deserializer = deserializer;
        this.property = property;
        this.descriptor = descriptor;
    }

    @Override
    public Object invoke() {
        // The three captured values are forwarded in the same order they were stored. Repeated
        // invoke() calls repeat the call because nothing is cached.
        return MemberDeserializer.a(deserializer, property, descriptor);
    }
}
