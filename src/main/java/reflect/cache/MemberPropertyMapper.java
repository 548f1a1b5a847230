/*
 * A stateless Function2 that casts its two arguments to MemberDeserializer and ProtoBuf.Property
 * and passes them to KClassImpl.S.
 */
package reflect.cache;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

public class MemberPropertyMapper implements Function2 {

    public static final MemberPropertyMapper INSTANCE = new MemberPropertyMapper();

    @Override
    public Object invoke(Object deserializer, Object property) {
        // The deserializer must come first. Swapped or mistyped arguments throw ClassCastException
        // before S is reached.
        return KClassImpl.S((MemberDeserializer) deserializer, (ProtoBuf.Property) property);
    }
}
