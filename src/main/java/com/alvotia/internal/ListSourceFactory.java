package com.alvotia.internal;

import java.util.List;

public final class ListSourceFactory implements Factories<List<? extends String>> {

    public final ListEqualityChecker<String> results = new ListEqualityChecker<>();
    public final StringListCollector requestFactory;
    public final JsonStringListCodec cache;

    public ListSourceFactory(final ConfigKeys4 implementationProvider,
                             final ListConfig listConfig) {
        requestFactory = new StringListCollector(implementationProvider, listConfig);
        cache = new JsonStringListCodec(LazyStringCatalog.getStringListEntry());
    }

    @Override
    public Callbacks getTransport() {
        return requestFactory;
    }

    @Override
    public StringCodec getSerializer() {
        return cache;
    }

    @Override
    public EqualityChecker getComparator() {
        return results;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
