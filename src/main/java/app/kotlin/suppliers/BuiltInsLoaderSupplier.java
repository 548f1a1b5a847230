/*
 * Defers BuiltInsLoader.Companion.b() behind a Kotlin Function0, so the call runs on every
 * invoke() and not at construction; INSTANCE can be shared because nothing is stored.
 */
package app.kotlin.suppliers;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsLoader;

public class BuiltInsLoaderSupplier implements Function0<Object> {
    public static final BuiltInsLoaderSupplier INSTANCE = new BuiltInsLoaderSupplier();

    @Override
    public Object invoke() {
        return BuiltInsLoader.Companion.b();
    }
}
