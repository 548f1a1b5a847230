/*
 * Builds a SettingsMapper from a SettingsApi, a Json format and a c_2. get resolves all three
 * providers each time it runs, so each call constructs a new mapper.
 */
package settings.factories;

import kotlinx.serialization.json.Json;

import app.di5.c_2;

import di.Factory;

import javax.inject.Provider;

import zendesk.android.settings.internal.SettingsApi;

public final class SettingsStoreFactory implements Factory<SettingsMapper> {
    public final Provider<c_2> mapperProvider;
    public final Provider<SettingsApi> settingsApiProvider;
    public final Provider<Json> dependencyProvider;

    /**
     * Parameters arrive as api, Json, c_2, while the fields are declared with the c_2 first; the
     * assignments route by type, not by position.
     */
    public SettingsStoreFactory(Provider<SettingsApi> provider, Provider<Json> provider2, Provider<c_2> provider3) {
        this.settingsApiProvider = provider;
        this.dependencyProvider = provider2;
        this.mapperProvider = provider3;
    }

    public static SettingsStoreFactory create(Provider<SettingsApi> provider, Provider<Json> provider2, Provider<c_2> provider3) {
        return new SettingsStoreFactory(provider, provider2, provider3);
    }

    /**
     * Usable without providers when the three values are already at hand; nothing is cached or
     * checked here.
     */
    public static SettingsMapper newInstance(SettingsApi settingsApi, Json jsonFormat, c_2 componentConfig) {
        return new SettingsMapper(settingsApi, jsonFormat, componentConfig);
    }

    @Override
    public SettingsMapper get() {
        // mapperProvider supplies the c_2 and dependencyProvider the Json. The order api,
        // format, c_2 matches SettingsMapper's constructor.
        return newInstance(this.settingsApiProvider.get(), this.dependencyProvider.get(), this.mapperProvider.get());
    }
}
