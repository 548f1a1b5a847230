package com.alvotia.internal;

public final class ProviderFactory implements Factories<NamedList2> {

    public final AsyncSubscriber requestBuilder;
    public final JsonConverter<NamedList2> cache;

    public ProviderFactory(final KeyStoreCertificateFetcher implementationProvider,
                           final TaskExecutor scope) {
        requestBuilder = new AsyncSubscriber(implementationProvider, scope);
        cache = new JsonConverter<>(RequestJsonMapper3.INSTANCE, JsonListParser.INSTANCE);
    }

    @Override
    public Callbacks getTransport() {
        return requestBuilder;
    }

    @Override
    public StringCodec getSerializer() {
        return cache;
    }

    @Override
    public EqualityChecker<NamedList2> getComparator() {
        return new InequalityComparator<>();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
