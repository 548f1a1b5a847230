/*
 * Wraps a KPropertyImpl.Getter as a Function0 that forwards it to KPropertyImpl.Getter.W.
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KPropertyImpl;

public class GetterInvoker implements Function0 {

    public final KPropertyImpl.Getter getter;

    public GetterInvoker(KPropertyImpl.Getter getter) {
        this.getter = getter;
    }

    @Override
    public Object invoke() {
        // The result is recomputed on every invoke().
        return KPropertyImpl.Getter.W(getter);
    }
}
