/*
 * Defers a call to MemberDeserializer.b as a zero-argument Kotlin function. The constructor
 * captures a deserializer, a property message and its descriptor.
 */
package app.deserialization.adapters;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor;

public class PropertyDelegateSupplier implements Function0 {
    public final MemberDeserializer deserializer;
    public final ProtoBuf.Property property;
    public final DeserializedPropertyDescriptor descriptor;

    public PropertyDelegateSupplier(MemberDeserializer deserializer, ProtoBuf.Property property, DeserializedPropertyDescriptor descriptor) {
        this.deserializer = deserializer;
        this.property = property;
        this.descriptor = descriptor;
    }

    @Override
    public Object invoke() {
        // The same three values are forwarded in constructor order on every invoke(). No result is
        // kept between calls.
        return MemberDeserializer.b(deserializer, property, descriptor);
    }
}
