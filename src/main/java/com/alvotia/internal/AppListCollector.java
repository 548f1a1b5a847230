package com.alvotia.internal;

import java.util.List;

public final class AppListCollector implements Factories<List<? extends AccessPoint>> {

    public final ListPoller collector;

    public final JsonListSerializer<AccessPoint> buffer2;

    public final ListEqualityComparator buffer;

    public AppListCollector(RemoteConfig settings,
                            HandlerExecutor taskExecutor,
                            EventSyncController dispatcher,
                            FlagStore listenerRegistry,
                            WifiSimilarity wifiSimilarity) {
        collector = new ListPoller(settings, taskExecutor, dispatcher, listenerRegistry);
        buffer2 = new JsonListSerializer<>(
            ResultMapperFunction.INSTANCE,
            AccessPointJsonParser.INSTANCE,
            LazyStrings.accessPointCodecConfig()
        );
        buffer = new ListEqualityComparator(wifiSimilarity);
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
