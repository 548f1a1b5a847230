/*
 * Binds a KFunctionImpl and a String so that invoke() can pass both to KFunctionImpl.U.
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KFunctionImpl;

public class FunctionNameInvoker implements Function0 {

    public final KFunctionImpl function;
    /**
     * Captured at construction and forwarded unchanged as the second argument.
     */
    public final String name;

    public FunctionNameInvoker(KFunctionImpl function, String name) {
        this.function = function;
        this.name = name;
    }

    @Override
    public Object invoke() {
        return KFunctionImpl.U(function, name);
    }
}
