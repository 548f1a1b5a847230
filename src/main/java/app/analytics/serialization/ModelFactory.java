package app.analytics.serialization;

import kotlinx.serialization.json.Json;

import di.Factory;

import javax.inject.Provider;

public final class ModelFactory implements Factory<AnalyticsStorageSerializer> {
    public final Provider<Json> provider;

    public ModelFactory(Provider<Json> provider) {
        this.provider = provider;
    }

    public static ModelFactory create(Provider<Json> provider) {
        return new ModelFactory(provider);
    }

    public static AnalyticsStorageSerializer newInstance(Json format) {
        return new AnalyticsStorageSerializer(format);
    }

    @Override
    public AnalyticsStorageSerializer get() {
        // Every get builds a new serializer around whatever Json the provider returns. No
        // instance is cached here.
        return newInstance(this.provider.get());
    }
}
