/*
 * Defers a call to MemberDeserializer.e as a zero-argument Kotlin function. The constructor
 * captures a deserializer, a message and a kind, and invoke() forwards exactly those three.
 */
package app.deserialization.adapters;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

public class CallableKindSupplier implements Function0 {
    public final MemberDeserializer deserializer;
    public final MessageLite message;
    public final AnnotatedCallableKind kind;

    public CallableKindSupplier(MemberDeserializer deserializer, MessageLite message, AnnotatedCallableKind kind) {
        this.deserializer = deserializer;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // No result is stored, so each invoke() repeats the call with the same captured values and
        // returns the result as a plain Object.
        return MemberDeserializer.e(deserializer, message, kind);
    }
}
