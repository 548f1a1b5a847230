/*
 * Holds a KTypeImpl so that each invoke() can pass it to the static KTypeImpl.g.
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KTypeImpl;

public class TypeNullabilityInvoker implements Function0 {

    public final KTypeImpl type;

    public TypeNullabilityInvoker(KTypeImpl type) {
        this.type = type;
    }

    @Override
    public Object invoke() {
        // Nothing is cached here.
        return KTypeImpl.g(type);
    }
}
