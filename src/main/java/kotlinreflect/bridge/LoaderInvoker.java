/*
 * A one-argument function bound to a single loader. Each invoke casts its argument to
 * KotlinJvmBinaryClass and returns AbstractBinaryClassAnnotationAndConstantLoader.B applied to the
 * loader and that class.
 */
package kotlinreflect.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationAndConstantLoader;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;

public class LoaderInvoker implements Function1 {
    public final AbstractBinaryClassAnnotationAndConstantLoader loader;

    public LoaderInvoker(AbstractBinaryClassAnnotationAndConstantLoader loader) {
        this.loader = loader;
    }

    @Override
    public Object invoke(Object kotlinJvmBinaryClass) {
        // A null argument passes the cast, but an argument of another type throws
        // ClassCastException.
        return AbstractBinaryClassAnnotationAndConstantLoader.B(loader, (KotlinJvmBinaryClass) kotlinJvmBinaryClass);
    }
}
