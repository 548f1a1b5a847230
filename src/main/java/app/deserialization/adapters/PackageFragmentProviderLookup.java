/*
 * Adapts AbstractDeserializedPackageFragmentProvider.d to a one-argument Kotlin function that is
 * bound to the captured provider.
 */
package app.deserialization.adapters;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider;

public class PackageFragmentProviderLookup implements Function1 {
    public final AbstractDeserializedPackageFragmentProvider provider;

    public PackageFragmentProviderLookup(AbstractDeserializedPackageFragmentProvider provider) {
        this.provider = provider;
    }

    @Override
    public Object invoke(Object input) {
        // The input must be an FqName. Any other type throws ClassCastException, while a null
        // input passes the cast and is forwarded as null.
        return AbstractDeserializedPackageFragmentProvider.d(provider, (FqName) input);
    }
}
