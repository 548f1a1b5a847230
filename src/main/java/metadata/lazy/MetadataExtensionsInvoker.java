/*
 * A stateless Function0 whose invoke returns the INSTANCES value held by
 * MetadataExtensions.Companion. The shared INSTANCE means no new function object is allocated per
 * use.
 */
package metadata.lazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.MetadataExtensions;

public class MetadataExtensionsInvoker implements Function0 {

    public static final MetadataExtensionsInvoker INSTANCE = new MetadataExtensionsInvoker();

    @Override
    public Object invoke() {
        return MetadataExtensions.Companion.getINSTANCES$kotlin_metadata();
    }
}
