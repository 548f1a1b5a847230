/*
 * Wraps a KMutableProperty1Impl as a Function0 whose invoke() calls the static
 * KMutableProperty1Impl.l0 with it.
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KMutableProperty1Impl;

public class MutableProperty1Invoker implements Function0 {

    public final KMutableProperty1Impl property;

    public MutableProperty1Invoker(KMutableProperty1Impl property) {
        this.property = property;
    }

    @Override
    public Object invoke() {
        // The call is made on every invoke() and nothing is cached.
        return KMutableProperty1Impl.l0(property);
    }
}
