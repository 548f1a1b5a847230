package com.alvotia.internal;

import java.util.List;

/**
 * Codec for a string list from FilteredFileLoader, serialized as JSON under
 * LazyStringCatalog.getProcListKey().
 */
public final class ProcListCodec implements Factories<List<? extends String>> {
    public final FilteredFileLoader source;
    public final JsonStringListCodec serializer;
    public final ListEqualityChecker<String> comparator;

    public ProcListCodec(SensorFieldNames fieldNames, ProcReader procReader) {
        this.source = new FilteredFileLoader(fieldNames, procReader);
        this.serializer = new JsonStringListCodec(LazyStringCatalog.getProcListKey());
        // List equality decides whether a stored value counts as changed.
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
