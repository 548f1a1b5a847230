/*
 * A stateless two-argument function, shared through INSTANCE. It casts its arguments to
 * AnnotationsContainerWithConstants and MemberSignature and returns
 * AbstractBinaryClassAnnotationAndConstantLoader.D applied to them.
 */
package kotlinreflect.bridge;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationAndConstantLoader;
import kotlin.reflect.jvm.internal.impl.load.kotlin.AnnotationsContainerWithConstants;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature;

public class MemberSignatureFunction implements Function2 {
    public static final MemberSignatureFunction INSTANCE = new MemberSignatureFunction();

    @Override
    public Object invoke(Object t1, Object t2) {
        // An argument of the wrong type throws ClassCastException here, before D runs.
        return AbstractBinaryClassAnnotationAndConstantLoader.D((AnnotationsContainerWithConstants) t1, (MemberSignature) t2);
    }
}
