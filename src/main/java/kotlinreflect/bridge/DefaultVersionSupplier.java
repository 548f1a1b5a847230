/*
 * A stateless no-argument function, shared through INSTANCE, that returns
 * DeserializedDescriptorResolver.b() on each call.
 */
package kotlinreflect.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver;

public class DefaultVersionSupplier implements Function0<Object> {
    public static final DefaultVersionSupplier INSTANCE = new DefaultVersionSupplier();

    @Override
    public Object invoke() {
        return DeserializedDescriptorResolver.b();
    }
}
