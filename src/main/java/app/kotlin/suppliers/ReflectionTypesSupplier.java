/*
 * Defers ReflectionTypes.b for one ModuleDescriptor behind a Kotlin Function0, so it runs on each
 * invoke() rather than at construction; the descriptor stays fixed in the final field.
 */
package app.kotlin.suppliers;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.ReflectionTypes;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

public class ReflectionTypesSupplier implements Function0<Object> {
    public final ModuleDescriptor moduleDescriptor;

    public ReflectionTypesSupplier(ModuleDescriptor moduleDescriptor) {
        this.moduleDescriptor = moduleDescriptor;
    }

    @Override
    public Object invoke() {
        return ReflectionTypes.b(this.moduleDescriptor);
    }
}
