/*
 * A stateless Function1 that casts its argument to PropertyDescriptor and passes it to
 * KDeclarationContainerImpl.k.
 */
package reflect.cache;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

public class PropertyDescriptorMapper implements Function1 {

    /**
     * Shared because there is no per-instance state.
     */
    public static final PropertyDescriptorMapper INSTANCE = new PropertyDescriptorMapper();

    @Override
    public Object invoke(Object propertyDescriptor) {
        // A wrong argument type throws ClassCastException at this cast.
        return KDeclarationContainerImpl.k((PropertyDescriptor) propertyDescriptor);
    }
}
