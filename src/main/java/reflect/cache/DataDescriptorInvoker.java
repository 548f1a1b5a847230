/*
 * Packages a KClassImpl.Data into a Function0 whose invoke() passes it to the static
 * KClassImpl.Data.d.
 */
package reflect.cache;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KClassImpl;

public class DataDescriptorInvoker implements Function0 {

    /**
     * Set once in the constructor and passed on unchanged.
     */
    public final KClassImpl.Data data;

    public DataDescriptorInvoker(KClassImpl.Data data) {
        this.data = data;
    }

    @Override
    public Object invoke() {
        return KClassImpl.Data.d(data);
    }
}
