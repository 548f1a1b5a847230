package app.analytics.serialization;

import serialization.json.JsonFormat;

import di.Factory;

import javax.inject.Provider;

public final class ModelFactory implements Factory<JsonAnalyticsSerializer> {
    public final Provider<JsonFormat> provider;

    public ModelFactory(Provider<JsonFormat> provider) {
        this.provider = provider;
    }

    public static ModelFactory create(Provider<JsonFormat> provider) {
        return new ModelFactory(provider);
    }

    public static JsonAnalyticsSerializer newInstance(JsonFormat format) {
        return new JsonAnalyticsSerializer(format);
    }

    @Override
    public JsonAnalyticsSerializer get() {
        // Every get builds a new serializer around whatever JsonFormat the provider returns. No
        // instance is cached here.
        return newInstance(this.provider.get());
    }
}
