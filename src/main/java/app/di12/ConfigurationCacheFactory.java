/*
 * Combines a database cache and an in-memory cache of Configuration values, both keyed by String,
 * into one ReactiveCache through ConfigurationModule.provideConfigurationCompositeDataSource.
 * ConfigurationServiceFactory.provide takes this ReactiveCache alongside the ConfigurationApi.
 */
package app.di12;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;
import com.cydaza.rider.domain.configuration.Configuration;
import com.cydaza.rider.injector.application.ConfigurationModule;
import di.Factory;
import dagger.internal.Provider;
import di.Preconditions2;

public final class ConfigurationCacheFactory implements Factory<ReactiveCache<String, Configuration>> {

    public final ConfigurationModule module;
    /**
     * Database-backed layer, passed to the module first.
     */
    public final Provider<DatabaseCache<String, Configuration>> loader;
    /**
     * In-memory layer, passed second. It must have the same String-to-Configuration types as the
     * database layer to match the module's parameters.
     */
    public final Provider<InMemoryCache<String, Configuration>> store;

    public ConfigurationCacheFactory(ConfigurationModule module,
                                     Provider<DatabaseCache<String, Configuration>> loader,
                                     Provider<InMemoryCache<String, Configuration>> store) {
        this.module = module;
        this.loader = loader;
        this.store = store;
    }

    public static ConfigurationCacheFactory create(ConfigurationModule module,
                                                   Provider<DatabaseCache<String, Configuration>> loader,
                                                   Provider<InMemoryCache<String, Configuration>> store) {
        return new ConfigurationCacheFactory(module, loader, store);
    }

    public static ReactiveCache<String, Configuration> provide(ConfigurationModule module,
                                                               DatabaseCache<String, Configuration> loader,
                                                               InMemoryCache<String, Configuration> store) {
        return Preconditions2.checkProvidesReturn(module.provideConfigurationCompositeDataSource(loader, store));
    }

    @Override
    public ReactiveCache<String, Configuration> get() {
        // Resolves the database layer before the memory layer on each call and keeps neither. The
        // composite is built from whatever instances the two providers hand out.
        return provide(module, loader.get(), store.get());
    }
}
