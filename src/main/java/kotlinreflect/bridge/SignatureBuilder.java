/*
 * A stateless one-argument function, shared through INSTANCE, that casts its argument to String
 * and returns SignatureBuildingComponents.a applied to it.
 */
package kotlinreflect.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents;

public class SignatureBuilder implements Function1 {
    public static final SignatureBuilder INSTANCE = new SignatureBuilder();

    @Override
    public Object invoke(Object kotlinSignatureInJVM) {
        return SignatureBuildingComponents.a((String) kotlinSignatureInJVM);
    }
}
