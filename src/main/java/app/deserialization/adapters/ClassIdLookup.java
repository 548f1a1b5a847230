/*
 * Adapts DeserializedPackageFragmentImpl.F0 to a one-argument Kotlin function that is bound to one
 * captured fragment.
 */
package app.deserialization.adapters;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl;

public class ClassIdLookup implements Function1 {
    public final DeserializedPackageFragmentImpl fragment;

    public ClassIdLookup(DeserializedPackageFragmentImpl fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object input) {
        // The input is cast to ClassId, so any other type throws ClassCastException. A null input
        // is passed on unchanged.
        return DeserializedPackageFragmentImpl.F0(fragment, (ClassId) input);
    }
}
