/*
 * Defers a call to MemberDeserializer.f as a zero-argument Kotlin function. The constructor
 * captures a deserializer, a container, a message, a kind, an int index and a value-parameter
 * message, and invoke() forwards all six.
 */
package app.deserialization.adapters;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;

public class ValueParameterSupplier implements Function0 {
    public final MemberDeserializer deserializer;
    public final ProtoContainer container;
    public final MessageLite message;
    public final AnnotatedCallableKind kind;
    /**
     * This is stored as a primitive int, so it is copied at construction and cannot be null.
     */
    public final int index;
    public final ProtoBuf.ValueParameter parameter;

    public ValueParameterSupplier(MemberDeserializer deserializer, ProtoContainer container, MessageLite message, AnnotatedCallableKind kind, int index, ProtoBuf.ValueParameter parameter) {
        this.deserializer = deserializer;
        this.container = container;
        this.message = message;
        this.kind = kind;
        this.index = index;
        this.parameter = parameter;
    }

    @Override
    public Object invoke() {
        // The six values are forwarded in the exact order the constructor received them. Each
        // invoke() repeats the call, and the result is returned as an Object.
        return MemberDeserializer.f(deserializer, container, message, kind, index, parameter);
    }
}
