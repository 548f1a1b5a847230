/*
 * Captures a KTypeImpl, an int and a Lazy, and forwards all three in that order to KTypeImpl.i.
 */
package reflect.cache;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KTypeImpl;

public class TypeArgumentsInvoker implements Function0 {

    public final KTypeImpl type;
    public final int index;
    /**
     * Passed through without calling its value here, so any pending computation stays deferred.
     */
    public final Lazy lazy;

    public TypeArgumentsInvoker(KTypeImpl type, int index, Lazy lazy) {
        this.type = type;
        this.index = index;
        this.lazy = lazy;
    }

    @Override
    public Object invoke() {
        return KTypeImpl.i(type, index, lazy);
    }
}
