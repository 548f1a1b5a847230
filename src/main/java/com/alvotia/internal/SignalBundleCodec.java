package com.alvotia.internal;

/**
 * Codec for a SignalBundle loaded asynchronously on the executor and serialized as JSON.
 */
public final class SignalBundleCodec implements Factories<SignalBundle> {
    public final AsyncStringSource source;
    public final JsonConverter<SignalBundle> serializer;

    public SignalBundleCodec(NetworkStateMonitor reader, HandlerExecutor executor) {
        this.source = new AsyncStringSource(reader, executor);
        this.serializer = new JsonConverter<>(SignalBundleResultMapper.INSTANCE, SignalBundleJsonParser.INSTANCE);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final EqualityChecker<SignalBundle> getComparator() {
        return new InequalityComparator<>();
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
