/*
 * Supplies a stream of string lists. A ListSource over the config keys and list config serves as
 * transport, and a JsonStringListCodec using a catalog array key serves as serializer. One
 * ListEqualityChecker is shared across calls, and isEnabled always returns true.
 */
package com.alvotia.internal;

import java.util.List;

public final class StringListStream implements Factories<List<? extends String>> {

    public final ListSource source;
    public final JsonStringListCodec buffer;
    public final ListEqualityChecker<String> holder;

    public StringListStream(ConfigKeys4 configKeys, ListConfig listConfig) {
        source = new ListSource(configKeys, listConfig);
        buffer = new JsonStringListCodec(LazyStringCatalog.arrayKey());
        holder = new ListEqualityChecker<>();
    }

    @Override
    public StringCodec getSerializer() {
        return buffer;
    }

    @Override
    public Callbacks getTransport() {
        return source;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public EqualityChecker getComparator() {
        return holder;
    }

}
