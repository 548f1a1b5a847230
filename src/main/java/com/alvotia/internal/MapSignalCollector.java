package com.alvotia.internal;

import java.util.Map;

public final class MapSignalCollector implements Factories<Map<String, ? extends String>> {
    public final EnvironmentInfoCollector collector;
    public final KeyedMapCodec buffer;

    public MapSignalCollector(
        Placeholder2 wefSdkController,
        RemoteConfig eventRepository
    ) {
        collector = new EnvironmentInfoCollector(wefSdkController, eventRepository);
        buffer = new KeyedMapCodec((String) LazyStrings.stringMapCodecConfig.getValue());
    }

    @Override
    public StringCodec getSerializer() {
        return buffer;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Callbacks getTransport() {
        return collector;
    }

    @Override
    public EqualityChecker<Map<String, ? extends String>> getComparator() {
        return new InequalityComparator<>();
    }
}
