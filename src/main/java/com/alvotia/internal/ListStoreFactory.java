package com.alvotia.internal;

import java.util.List;

/**
 * {@link Factories} para {@code List<String>}.
 */
public final class ListStoreFactory
        implements Factories<List<? extends String>> {

    public final ListFetcher       requestProcessor;
    public final JsonStringListCodec             responseStore;
    public final ListEqualityChecker<String> buffer;

    public ListStoreFactory(RemoteConfig manager,
                                    FileHelper executor,
                                    ExternalStorageProbe hostResolver) {
        ListConfigKeys keys = new ListConfigKeys(manager);
        this.requestProcessor = new ListFetcher(executor, keys,hostResolver);
        this.responseStore  = new JsonStringListCodec(LazyStringCatalog.defaultList());
        this.buffer       = new ListEqualityChecker<>();
    }

    @Override
    public final StringCodec getSerializer() {
        return responseStore;
    }

    @Override
    public final Callbacks                           getTransport() {
        return requestProcessor;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final EqualityChecker getComparator() {
        return buffer;
    }
}
