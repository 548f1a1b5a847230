/*
 * Wraps a KPropertyImpl.Setter as a Function0 that calls KPropertyImpl.Setter.W with it.
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KPropertyImpl;

public class SetterInvoker implements Function0 {

    public final KPropertyImpl.Setter setter;

    public SetterInvoker(KPropertyImpl.Setter setter) {
        this.setter = setter;
    }

    @Override
    public Object invoke() {
        // The call is repeated on each invoke().
        return KPropertyImpl.Setter.W(setter);
    }
}
