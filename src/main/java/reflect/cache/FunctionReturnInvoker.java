/*
 * Defers KFunctionImpl.W on the held function until invoke() and returns the result as Object.
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KFunctionImpl;

public class FunctionReturnInvoker implements Function0 {

    public final KFunctionImpl function;

    public FunctionReturnInvoker(KFunctionImpl function) {
        this.function = function;
    }

    @Override
    public Object invoke() {
        // Each invoke() repeats the call.
        return KFunctionImpl.W(function);
    }
}
