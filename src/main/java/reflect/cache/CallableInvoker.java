/*
 * Defers a static call to KCallableImpl.G on the held callable until invoke() runs.
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KCallableImpl;

public class CallableInvoker implements Function0 {

    public final KCallableImpl callable;

    public CallableInvoker(KCallableImpl callable) {
        this.callable = callable;
    }

    @Override
    public Object invoke() {
        // Nothing is cached; each invoke() repeats the call.
        return KCallableImpl.G(callable);
    }
}
