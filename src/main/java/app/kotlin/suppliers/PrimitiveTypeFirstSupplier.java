/*
 * Defers PrimitiveType.accessor$PrimitiveType$lambda0 for one PrimitiveType behind a Kotlin
 * Function0; the call runs on each invoke() with the value fixed at construction.
 */
package app.kotlin.suppliers;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public class PrimitiveTypeFirstSupplier implements Function0<Object> {
    public final PrimitiveType primitiveType;

    public PrimitiveTypeFirstSupplier(PrimitiveType primitiveType) {
        this.primitiveType = primitiveType;
    }

    @Override
    public Object invoke() {
        return PrimitiveType.accessor$PrimitiveType$lambda0(this.primitiveType);
    }
}
