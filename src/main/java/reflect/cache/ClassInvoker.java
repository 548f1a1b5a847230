/*
 * Holds a KClassImpl and forwards it to KClassImpl.R when invoked as a Function0.
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KClassImpl;

public class ClassInvoker implements Function0 {

    public final KClassImpl kClass;

    public ClassInvoker(KClassImpl kClass) {
        this.kClass = kClass;
    }

    @Override
    public Object invoke() {
        // The call runs again on every invoke().
        return KClassImpl.R(kClass);
    }
}
