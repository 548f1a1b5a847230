package com.alvotia.internal;

public final class SignalCollector2 implements Factories<IdTimestamp> {
    public final PollingTask mapper;
    public final JsonConverter<IdTimestamp> buffer;

    public SignalCollector2(KeystoreKeyManager applicationInfo,
                            RemoteConfig settings,
                            HandlerExecutor taskExecutor) {
        mapper = new PollingTask(applicationInfo, settings, taskExecutor);
        buffer = new JsonConverter<>(ResultToJsonMapper.instance, KxJsonParser.instance);
    }

    @Override
    public StringCodec getSerializer() {
        return buffer;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public Callbacks getTransport() {
        return mapper;
    }

    @Override
    public EqualityChecker<IdTimestamp> getComparator() {
        return new InequalityComparator<>();
    }
}
