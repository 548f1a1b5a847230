/*
 * Defers DefaultBuiltIns.I0() behind a Kotlin Function0; it runs on each invoke(), and the
 * stateless INSTANCE can be shared.
 */
package app.kotlin.suppliers;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns;

public class DefaultBuiltInsSupplier implements Function0<Object> {
    public static final DefaultBuiltInsSupplier INSTANCE = new DefaultBuiltInsSupplier();

    @Override
    public Object invoke() {
        return DefaultBuiltIns.I0();
    }
}
