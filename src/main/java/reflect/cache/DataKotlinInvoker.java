/*
 * Defers KClassImpl.Data.h on a held KClassImpl until invoke(), returning the result untyped as
 * Object.
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KClassImpl;

public class DataKotlinInvoker implements Function0 {

    public final KClassImpl kClass;

    public DataKotlinInvoker(KClassImpl kClass) {
        this.kClass = kClass;
    }

    @Override
    public Object invoke() {
        // The call is re-run on every invoke().
        return KClassImpl.Data.h(kClass);
    }
}
