/*
 * Supplies the String-keyed in-memory Configuration cache that ConfigurationModule builds from a
 * Clock2. The static provide carries the module call and the Preconditions2.checkNotNull wrap;
 * get() only resolves the Clock2 provider and forwards it, so callers that already hold a Clock2
 * can skip the factory object.
 */
package app.di12;

import app.cache2.InMemoryCache;
import app.injection.Clock2;
import com.cydaza.rider.domain.configuration.Configuration;
import com.cydaza.rider.injector.application.ConfigurationModule;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class ConfigurationRepositoryProvider implements Factory<InMemoryCache<String, Configuration>> {
    public final ConfigurationModule configurationModule;
    /**
     * Yields the Clock2 given to the module; it is fetched anew on each get().
     */
    public final Provider2<Clock2> contextProvider;

    public ConfigurationRepositoryProvider(ConfigurationModule configurationModule, Provider2<Clock2> provider2) {
        this.configurationModule = configurationModule;
        this.contextProvider = provider2;
    }

    public static ConfigurationRepositoryProvider create(ConfigurationModule configurationModule, Provider2<Clock2> provider2) {
        return new ConfigurationRepositoryProvider(configurationModule, provider2);
    }

    public static InMemoryCache<String, Configuration> provide(ConfigurationModule configurationModule, Clock2 clock2) {
        return Preconditions2.checkNotNull(configurationModule.provideConfigurationInMemoryDataSource(clock2));
    }

    @Override
    public InMemoryCache<String, Configuration> get() {
        return provide(this.configurationModule, this.contextProvider.get());
    }
}
