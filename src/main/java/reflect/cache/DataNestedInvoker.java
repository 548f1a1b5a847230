/*
 * Captures a KClassImpl so that each invoke() can pass it to the static KClassImpl.Data.j.
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KClassImpl;

public class DataNestedInvoker implements Function0 {

    public final KClassImpl kClass;

    public DataNestedInvoker(KClassImpl kClass) {
        this.kClass = kClass;
    }

    @Override
    public Object invoke() {
        // Callers must cast the raw Object result.
        return KClassImpl.Data.j(kClass);
    }
}
