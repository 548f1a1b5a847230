/*
 * Builds a ConfigurationProvider by passing a ConfigurationResource and a SchedulerProvider2 to
 * ConfigurationModule.provideConfigurationStore. Only a static provide exists, so callers must
 * supply both inputs themselves.
 */
package app.di12;

import app.configuration2.ConfigurationProvider;
import app.configuration2.ConfigurationResource;
import com.cydaza.rider.injector.application.ConfigurationModule;
import di.Factory;
import di.Preconditions2;
import scheduling.SchedulerProvider2;

public abstract class ConfigurationValueProvider implements Factory<ConfigurationProvider> {
    public static ConfigurationProvider provide(ConfigurationModule configurationModule, ConfigurationResource configurationResource, SchedulerProvider2 schedulerProvider) {
        return Preconditions2.checkNotNull(configurationModule.provideConfigurationStore(configurationResource, schedulerProvider));
    }
}
