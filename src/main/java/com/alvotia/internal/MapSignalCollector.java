package com.alvotia.internal;

import java.util.Map;

public final class MapSignalCollector implements Factories<Map<String, ? extends String>> {
    public final EnvironmentInfoCollector collector;
    public final StringMapCodec buffer;

    public MapSignalCollector(
        Placeholder2 wefSdkController,
        RemoteConfig eventRepository
    ) {
        collector = new EnvironmentInfoCollector(wefSdkController, eventRepository);
        buffer = new StringMapCodec(LazyStrings.stringMapCodecConfig());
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
    public EqualityChecker<Map<String, String>> getComparator() {
        return new InequalityComparator<>();
    }
}
