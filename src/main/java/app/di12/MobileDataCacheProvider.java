/*
 * Creates a string-keyed in-memory cache of MobileData by handing a Clock2 to
 * MobileDataModule.provideInMemoryCache. Its output is one of the two caches that
 * MobileDataHolderProvider combines into a reactive cache. The Clock2 comes from a provider that
 * is read only inside get().
 */
package app.di12;

import app.cache2.InMemoryCache;
import app.injection.Clock2;
import com.cydaza.rider.domain.mobiledata.MobileData;
import com.cydaza.rider.injector.application.MobileDataModule;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class MobileDataCacheProvider implements c_2<InMemoryCache<String, MobileData>> {
    public final MobileDataModule module;
    public final Provider<Clock2> schedulerProvider;

    public MobileDataCacheProvider(MobileDataModule module, Provider<Clock2> schedulerProvider) {
        this.module = module;
        this.schedulerProvider = schedulerProvider;
    }

    public static MobileDataCacheProvider create(MobileDataModule module, Provider<Clock2> schedulerProvider) {
        return new MobileDataCacheProvider(module, schedulerProvider);
    }

    public static InMemoryCache<String, MobileData> provideMobileDataCache(MobileDataModule instance, Clock2 executionThread) {
        return Preconditions2.checkProvidesReturn(instance.provideInMemoryCache(executionThread));
    }

    @Override
    public InMemoryCache<String, MobileData> get() {
        // A fresh Clock2 lookup happens on each call, and this object holds no cache instance
        // itself.
        return provideMobileDataCache(this.module, this.schedulerProvider.get());
    }
}
