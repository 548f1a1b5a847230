/*
 * Exposes only a static provide that joins the ConfigurationApi and the ReactiveCache of
 * Configuration into a ConfigurationResource through
 * ConfigurationModule.provideConfigurationResource. The class is abstract and keeps no providers,
 * so callers supply both values already resolved.
 */
package app.di12;

import app.cache.ReactiveCache;
import app.configuration2.ConfigurationApi;
import app.configuration2.ConfigurationResource;
import com.cydaza.rider.domain.configuration.Configuration;
import com.cydaza.rider.injector.application.ConfigurationModule;
import di.Factory;
import di.Preconditions2;

public abstract class ConfigurationServiceFactory implements Factory<ConfigurationResource> {

    public static ConfigurationResource provide(ConfigurationModule module,
                                                ConfigurationApi api,
                                                ReactiveCache<String, Configuration> cache) {
        return Preconditions2.checkProvidesReturn(module.provideConfigurationResource(api, cache));
    }
}
