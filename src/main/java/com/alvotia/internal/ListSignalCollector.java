package com.alvotia.internal;

import java.util.List;

public final class ListSignalCollector implements Factories<List<? extends Long>> {
    public final LongListSource collector;
    public final ListEqualityChecker<Long> buffer;
    public final JsonLongListCodec buffer2;

    public ListSignalCollector(LongListStore settings) {
        collector = new LongListSource(settings);
        buffer2 = new JsonLongListCodec(LazyStrings.longListCodecConfig());
        buffer = new ListEqualityChecker<>();
    }

    @Override
    public StringCodec getSerializer() {
        return buffer2;
    }

    @Override
    public EqualityChecker getComparator() {
        return buffer;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public Callbacks getTransport() {
        return collector;
    }
}
