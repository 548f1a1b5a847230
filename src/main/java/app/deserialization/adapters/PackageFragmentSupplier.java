/*
 * Defers a call to DeserializedPackageFragmentImpl.G0 for the captured fragment as a zero-argument
 * Kotlin function.
 */
package app.deserialization.adapters;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl;

public class PackageFragmentSupplier implements Function0 {
    public final DeserializedPackageFragmentImpl fragment;

    public PackageFragmentSupplier(DeserializedPackageFragmentImpl fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Each invoke() calls the static method again, because no result is kept.
        return DeserializedPackageFragmentImpl.G0(fragment);
    }
}
