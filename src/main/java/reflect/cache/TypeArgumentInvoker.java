/*
 * Pairs a KTypeImpl with another Function0 and passes both to KTypeImpl.d when invoked.
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KTypeImpl;

public class TypeArgumentInvoker implements Function0 {

    public final KTypeImpl type;
    /**
     * Handed over as is; this class never invokes it.
     */
    public final Function0 supplier;

    public TypeArgumentInvoker(KTypeImpl type, Function0 supplier) {
        this.type = type;
        this.supplier = supplier;
    }

    @Override
    public Object invoke() {
        return KTypeImpl.d(type, supplier);
    }
}
