/*
 * Holds a KPropertyImpl.Setter and forwards it to KPropertyImpl.Setter.X on invoke().
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KPropertyImpl;

public class SetterFieldInvoker implements Function0 {

    public final KPropertyImpl.Setter setter;

    public SetterFieldInvoker(KPropertyImpl.Setter setter) {
        this.setter = setter;
    }

    @Override
    public Object invoke() {
        // This uses X, whereas SetterInvoker uses W on the same Setter type.
        return KPropertyImpl.Setter.X(setter);
    }
}
