/*
 * Holds a KPropertyImpl.Getter, not a Setter, and forwards it to KPropertyImpl.Getter.X on
 * invoke().
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KPropertyImpl;

public class SetterGetterInvoker implements Function0 {

    public final KPropertyImpl.Getter getter;

    public SetterGetterInvoker(KPropertyImpl.Getter getter) {
        this.getter = getter;
    }

    @Override
    public Object invoke() {
        // This uses X, whereas GetterInvoker uses W.
        return KPropertyImpl.Getter.X(getter);
    }
}
