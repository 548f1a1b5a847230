/*
 * Wraps a KClassImpl as a Function0 whose invoke() forwards it to KClassImpl.Data.i.
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KClassImpl;

public class DataSupertypesInvoker implements Function0 {

    public final KClassImpl kClass;

    public DataSupertypesInvoker(KClassImpl kClass) {
        this.kClass = kClass;
    }

    @Override
    public Object invoke() {
        // The call is made afresh on each invoke().
        return KClassImpl.Data.i(kClass);
    }
}
