/*
 * A Function0 that hands its KClassImpl to KClassImpl.Data.g each time it is invoked.
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KClassImpl;

public class DataInvoker2 implements Function0 {

    /**
     * This is the only argument; the class keeps no other state.
     */
    public final KClassImpl kClass;

    public DataInvoker2(KClassImpl kClass) {
        this.kClass = kClass;
    }

    @Override
    public Object invoke() {
        return KClassImpl.Data.g(kClass);
    }
}
