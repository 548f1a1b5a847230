/*
 * A stateless Function1 that casts its argument to FunctionDescriptor and passes it to
 * KDeclarationContainerImpl.l.
 */
package reflect.cache;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

public class FunctionDescriptorMapper implements Function1 {

    /**
     * One shared instance suffices because the class holds no fields.
     */
    public static final FunctionDescriptorMapper INSTANCE = new FunctionDescriptorMapper();

    @Override
    public Object invoke(Object functionDescriptor) {
        // A non-FunctionDescriptor argument throws ClassCastException here, while null passes the
        // cast.
        return KDeclarationContainerImpl.l((FunctionDescriptor) functionDescriptor);
    }
}
