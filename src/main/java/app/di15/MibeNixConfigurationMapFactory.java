/*
 * Wraps MibeNixConfigurationModule.provideMibeNixConfigurationCache so that the cache can be
 * requested through a provider. get() resolves the Clock provider and passes the Clock to the
 * static provideMibeNixConfigurationMap. That method returns its result through
 * di.Preconditions2.checkProvidesReturn.
 */
package app.di15;

import com.cydaza.movo.domain.configuration.MibeNixConfiguration;
import com.cydaza.rider.injector.perUser.MibeNixConfigurationModule;

import app.cache.CacheDataSource;
import time.Clock;

/**
 * Produces the String-keyed CacheDataSource of MibeNixConfiguration. Its only input is a
 * Clock.
 */
public final class MibeNixConfigurationMapFactory implements di.c_2<CacheDataSource<String, MibeNixConfiguration>> {
    public final MibeNixConfigurationModule module;
    /**
     * This provider is read on every get(), and the factory keeps neither the Clock nor the cache
     * it produced.
     */
    public final dagger.internal.Provider<Clock> provider;

    public MibeNixConfigurationMapFactory(MibeNixConfigurationModule mibeNixConfigurationModule, dagger.internal.Provider<Clock> provider) {
        this.module = mibeNixConfigurationModule;
        this.provider = provider;
    }

    public static MibeNixConfigurationMapFactory create(MibeNixConfigurationModule mibeNixConfigurationModule, dagger.internal.Provider<Clock> provider) {
        return new MibeNixConfigurationMapFactory(mibeNixConfigurationModule, provider);
    }

    /**
     * This method is usable without an instance when a Clock is already at hand; get() is just
     * this call made with the provider's Clock.
     */
    public static CacheDataSource<String, MibeNixConfiguration> provideMibeNixConfigurationMap(MibeNixConfigurationModule mibeNixConfigurationModule, Clock clock) {
        return di.Preconditions2.checkProvidesReturn(mibeNixConfigurationModule.provideMibeNixConfigurationCache(clock));
    }

    @Override
    public CacheDataSource<String, MibeNixConfiguration> get() {
        return provideMibeNixConfigurationMap(module, provider.get());
    }
}
