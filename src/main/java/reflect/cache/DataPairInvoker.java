/*
 * Captures both a KClassImpl and a KClassImpl.Data so that invoke() can pass the pair to
 * KClassImpl.Data.f.
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KClassImpl;

public class DataPairInvoker implements Function0 {

    public final KClassImpl kClass;
    public final KClassImpl.Data data;

    public DataPairInvoker(KClassImpl kClass, KClassImpl.Data data) {
        this.kClass = kClass;
        this.data = data;
    }

    @Override
    public Object invoke() {
        // The argument order matches the constructor: class first, data second.
        return KClassImpl.Data.f(kClass, data);
    }
}
