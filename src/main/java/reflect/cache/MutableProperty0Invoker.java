/*
 * Holds a KMutableProperty0Impl and hands it to KMutableProperty0Impl.l0 each time invoke() runs.
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KMutableProperty0Impl;

public class MutableProperty0Invoker implements Function0 {

    public final KMutableProperty0Impl property;

    public MutableProperty0Invoker(KMutableProperty0Impl property) {
        this.property = property;
    }

    @Override
    public Object invoke() {
        // This invoker differs from the property 1 and property 2 ones only in the property class.
        return KMutableProperty0Impl.l0(property);
    }
}
