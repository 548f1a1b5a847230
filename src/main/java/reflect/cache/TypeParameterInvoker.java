/*
 * Wraps a KTypeParameterImpl as a Function0 whose invoke() calls KTypeParameterImpl.a with it.
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KTypeParameterImpl;

public class TypeParameterInvoker implements Function0 {

    public final KTypeParameterImpl typeParameter;

    public TypeParameterInvoker(KTypeParameterImpl typeParameter) {
        this.typeParameter = typeParameter;
    }

    @Override
    public Object invoke() {
        // The call runs again on every invoke().
        return KTypeParameterImpl.a(typeParameter);
    }
}
