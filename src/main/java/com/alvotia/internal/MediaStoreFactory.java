package com.alvotia.internal;

/**
 * {@link Factories} para {@link GooglePlayServicesInfo}.
 *
 * @see PlayServicesInfoTask
 */
public final class MediaStoreFactory
    implements Factories<GooglePlayServicesInfo> {

    public final PlayServicesInfoTask requestFactory;
    public final JsonConverter<GooglePlayServicesInfo> responseStore;

    public MediaStoreFactory(AdvertisingIdProvider advertisingIdProvider, HandlerExecutor executor) {
        this.requestFactory = new PlayServicesInfoTask(advertisingIdProvider, executor);
        this.responseStore = new JsonConverter<>(DiToJsonMapper.INSTANCE, IntParser.instance);
    }

    @Override
    public final StringCodec getSerializer() {
        return responseStore;
    }

    @Override
    public final Callbacks getTransport() {
        return requestFactory;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final EqualityChecker<GooglePlayServicesInfo> getComparator() {
        return new InequalityComparator<>();
    }
}
