/*
 * Defers a call to MemberDeserializer.c as a zero-argument Kotlin function. The constructor
 * captures a deserializer, a message and a kind, and invoke() forwards them in that order.
 */
package app.deserialization.adapters;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

public class CallableMessageSupplier implements Function0 {
    public final MemberDeserializer deserializer;
    public final MessageLite message;
    public final AnnotatedCallableKind kind;

    public CallableMessageSupplier(MemberDeserializer deserializer, MessageLite message, AnnotatedCallableKind kind) {
        this.deserializer = deserializer;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Nothing is cached here, so every invoke() repeats the static call with the same captured
        // values.
        return MemberDeserializer.c(deserializer, message, kind);
    }
}
