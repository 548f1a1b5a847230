/*
 * Holds a KFunctionImpl and calls KFunctionImpl.V with it whenever invoke() runs.
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KFunctionImpl;

public class FunctionInvoker implements Function0 {

    public final KFunctionImpl function;

    public FunctionInvoker(KFunctionImpl function) {
        this.function = function;
    }

    @Override
    public Object invoke() {
        // No result is stored between calls.
        return KFunctionImpl.V(function);
    }
}
