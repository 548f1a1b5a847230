/*
 * Supplies the String-to-Configuration serializer adapter from
 * ConfigurationModule.providesDataSerializer and needs nothing but the module. It plays the same
 * role for configurations that AdvertisementDatabaseFactory plays for advertisements. get() only
 * forwards the stored module to the static provide.
 */
package app.di12;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.configuration.Configuration;
import com.cydaza.rider.injector.application.ConfigurationModule;
import di.Factory;
import di.Preconditions2;

public final class ConfigurationDatabaseFactory implements Factory<CacheItemGsonAdapter<String, Configuration>> {

    public final ConfigurationModule module;

    public ConfigurationDatabaseFactory(ConfigurationModule module) {
        this.module = module;
    }

    public static ConfigurationDatabaseFactory create(ConfigurationModule module) {
        return new ConfigurationDatabaseFactory(module);
    }

    public static CacheItemGsonAdapter<String, Configuration> provide(ConfigurationModule module) {
        // No argument reaches the module, so the adapter depends only on which module instance was
        // given.
        return Preconditions2.checkProvidesReturn(module.providesDataSerializer());
    }

    @Override
    public CacheItemGsonAdapter<String, Configuration> get() {
        return provide(module);
    }
}
