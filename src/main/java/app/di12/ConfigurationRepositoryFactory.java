/*
 * Wraps a ConfigurationApiDefinition into the ConfigurationApi through
 * ConfigurationModule.provideConfigurationApi. The definition type is the one
 * ConfigurationApiFactory produces, and its provider is read on each get(). The resulting
 * ConfigurationApi is the first argument of ConfigurationServiceFactory.provide.
 */
package app.di12;

import app.configuration2.ConfigurationApi;
import com.cydaza.rider.data.configuration.ConfigurationApiDefinition;
import com.cydaza.rider.injector.application.ConfigurationModule;
import di.Factory;
import dagger.internal.Provider;
import di.Preconditions2;

public final class ConfigurationRepositoryFactory implements Factory<ConfigurationApi> {

    public final ConfigurationModule module;
    /**
     * Provider of the raw API definition; it is not read until get() runs.
     */
    public final Provider<ConfigurationApiDefinition> api;

    public ConfigurationRepositoryFactory(ConfigurationModule module,
                                          Provider<ConfigurationApiDefinition> api) {
        this.module = module;
        this.api = api;
    }

    public static ConfigurationRepositoryFactory create(ConfigurationModule module,
                                                        Provider<ConfigurationApiDefinition> api) {
        return new ConfigurationRepositoryFactory(module, api);
    }

    public static ConfigurationApi provide(ConfigurationModule module, ConfigurationApiDefinition api) {
        return Preconditions2.checkProvidesReturn(module.provideConfigurationApi(api));
    }

    @Override
    public ConfigurationApi get() {
        return provide(module, api.get());
    }
}
