/*
 * Defers KMutableProperty2Impl.l0 on the held property until the Function0 is invoked.
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KMutableProperty2Impl;

public class MutableProperty2Invoker implements Function0 {

    public final KMutableProperty2Impl property;

    public MutableProperty2Invoker(KMutableProperty2Impl property) {
        this.property = property;
    }

    @Override
    public Object invoke() {
        // The result comes back untyped, so callers must cast it.
        return KMutableProperty2Impl.l0(property);
    }
}
