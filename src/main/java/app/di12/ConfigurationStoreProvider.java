/*
 * Assembles the database-backed Configuration cache from three inputs: a Clock2, a
 * SharedDatabaseHelper and a CacheItemGsonAdapter for String keys and Configuration values. Each
 * input comes from its own provider, and get() reads all three in the fixed order clock, helper,
 * adapter, then passes them positionally to
 * ConfigurationModule.provideConfigurationDatabaseDataSource through the static provide. A change
 * to the module method's parameter order must be matched both in provide and in get().
 */
package app.di12;

import app.cache.DatabaseCache;
import app.cache.SharedDatabaseHelper;
import app.injection.Clock2;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.configuration.Configuration;
import com.cydaza.rider.injector.application.ConfigurationModule;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class ConfigurationStoreProvider implements Factory<DatabaseCache<String, Configuration>> {
    public final ConfigurationModule configurationModule;
    /**
     * These three providers map to the clock, database helper and serializer arguments of provide
     * in declaration order; the constructor and create take them in that same order.
     */
    public final Provider2<Clock2> cacheProvider;
    public final Provider2<SharedDatabaseHelper> sessionProvider;
    public final Provider2<CacheItemGsonAdapter<String, Configuration>> repositoryProvider;

    public ConfigurationStoreProvider(ConfigurationModule configurationModule, Provider2<Clock2> provider2, Provider2<SharedDatabaseHelper> provider22, Provider2<CacheItemGsonAdapter<String, Configuration>> provider23) {
        this.configurationModule = configurationModule;
        this.cacheProvider = provider2;
        this.sessionProvider = provider22;
        this.repositoryProvider = provider23;
    }

    public static ConfigurationStoreProvider create(ConfigurationModule configurationModule, Provider2<Clock2> provider2, Provider2<SharedDatabaseHelper> provider22, Provider2<CacheItemGsonAdapter<String, Configuration>> provider23) {
        return new ConfigurationStoreProvider(configurationModule, provider2, provider22, provider23);
    }

    public static DatabaseCache<String, Configuration> provide(ConfigurationModule configurationModule, Clock2 clock2, SharedDatabaseHelper sharedDatabaseHelper, CacheItemGsonAdapter<String, Configuration> cacheItemGsonAdapter) {
        return Preconditions2.checkNotNull(configurationModule.provideConfigurationDatabaseDataSource(clock2, sharedDatabaseHelper, cacheItemGsonAdapter));
    }

    @Override
    public DatabaseCache<String, Configuration> get() {
        return provide(this.configurationModule, this.cacheProvider.get(), this.sessionProvider.get(), this.repositoryProvider.get());
    }
}
