/*
 * A stateless two-argument function, shared through INSTANCE. It casts its arguments to
 * AnnotationsContainerWithConstants and MemberSignature and returns
 * AbstractBinaryClassAnnotationAndConstantLoader.C applied to them.
 */
package kotlinreflect.bridge;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationAndConstantLoader;
import kotlin.reflect.jvm.internal.impl.load.kotlin.AnnotationsContainerWithConstants;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature;

public class ContainerSignatureFunction implements Function2 {
    public static final ContainerSignatureFunction INSTANCE = new ContainerSignatureFunction();

    @Override
    public Object invoke(Object t1, Object t2) {
        // An argument of the wrong type throws ClassCastException here, before C runs.
        return AbstractBinaryClassAnnotationAndConstantLoader.C((AnnotationsContainerWithConstants) t1, (MemberSignature) t2);
    }
}
