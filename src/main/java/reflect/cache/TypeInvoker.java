/*
 * Defers KTypeImpl.c on the held type until invoke(), returning the result as Object.
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KTypeImpl;

public class TypeInvoker implements Function0 {

    public final KTypeImpl type;

    public TypeInvoker(KTypeImpl type) {
        this.type = type;
    }

    @Override
    public Object invoke() {
        return KTypeImpl.c(type);
    }
}
