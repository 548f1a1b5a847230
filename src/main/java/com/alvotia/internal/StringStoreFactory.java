package com.alvotia.internal;

/**
 * {@link Factories} para {@link String}.
 */
public final class StringStoreFactory
        implements Factories<String> {

    public final FinishActivitiesProvider requestBuilder;
    public final StringConverter        responseStore;

    public StringStoreFactory(SettingsReader executor) {
        this.requestBuilder = new FinishActivitiesProvider(executor);
        this.responseStore  = new StringConverter();
    }

    @Override
    public final StringCodec getSerializer() {
        return responseStore;
    }

    @Override
    public final Callbacks getTransport() {
        return requestBuilder;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final EqualityChecker<String> getComparator() {
        return new com.alvotia.internal.InequalityComparator<>();
    }
}
