/*
 * Turns a KDeclarationContainerImpl into a Function0. Invoking it calls
 * KDeclarationContainerImpl.Data.a with that container.
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;

public class DataInvoker implements Function0 {

    public final KDeclarationContainerImpl container;

    public DataInvoker(KDeclarationContainerImpl container) {
        this.container = container;
    }

    @Override
    public Object invoke() {
        // The static method sits on the nested Data class but receives the outer container.
        return KDeclarationContainerImpl.Data.a(container);
    }
}
