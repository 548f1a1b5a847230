/*
 * Defers a call to MemberDeserializer.h as a zero-argument Kotlin function. The constructor
 * captures a deserializer, a property message and its descriptor.
 */
package app.deserialization.adapters;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor;

public class PropertySetterSupplier implements Function0 {
    public final MemberDeserializer deserializer;
    public final ProtoBuf.Property property;
    public final DeserializedPropertyDescriptor descriptor;

    public PropertySetterSupplier(MemberDeserializer deserializer, ProtoBuf.Property property, DeserializedPropertyDescriptor descriptor) {
        this.deserializer = deserializer;
        this.property = property;
        this.descriptor = descriptor;
    }

    @Override
    public Object invoke() {
        // The captured values are forwarded in constructor order, and the result is returned as an
        // Object. Each invoke() makes the call again.
        return MemberDeserializer.h(deserializer, property, descriptor);
    }
}
