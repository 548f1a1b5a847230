package com.alvotia.internal;

import java.util.List;

/**
 * Codec for a string list, read from FileListProvider, serialized as JSON under
 * LazyStringCatalog.getListKey().
 */
public final class ListSourceCodec implements Factories<List<? extends String>> {
    public final FileListProvider source;
    public final JsonStringListCodec serializer;
    public final ListEqualityChecker<String> comparator;

    public ListSourceCodec(ConstantsHolder constants) {
        this.source = new FileListProvider(constants);
        this.serializer = new JsonStringListCodec(LazyStringCatalog.getListKey());
        // Lists are compared with ListEqualityChecker to decide whether a stored value has
        // changed.
        this.comparator = new ListEqualityChecker<>();
    }

    @Override
    public final EqualityChecker getComparator() {
        return this.comparator;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final StringCodec getSerializer() {
        return this.serializer;
    }

    @Override
    public final Callbacks getTransport() {
        return this.source;
    }
}
