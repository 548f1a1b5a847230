/*
 * Defers a call to MemberDeserializer.d as a zero-argument Kotlin function. The constructor
 * captures a deserializer, a boolean flag and a property message.
 */
package app.deserialization.adapters;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

public class PropertyFlagSupplier implements Function0 {
    public final MemberDeserializer deserializer;
    public final boolean isTopLevel;
    public final ProtoBuf.Property property;

    public PropertyFlagSupplier(MemberDeserializer deserializer, boolean isTopLevel, ProtoBuf.Property property) {
        this.deserializer = deserializer;
        this.isTopLevel = isTopLevel;
        this.property = property;
    }

    @Override
    public Object invoke() {
        // The boolean comes before the property here, matching the constructor's order. Each
        // invoke() repeats the call.
        return MemberDeserializer.d(deserializer, isTopLevel, property);
    }
}
