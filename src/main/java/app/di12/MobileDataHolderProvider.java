/*
 * Joins an in-memory cache and a database cache of MobileData into one ReactiveCache through
 * MobileDataModule.provideMobileDataRepository. The two inputs have the types produced by
 * MobileDataCacheProvider and MobileDataStoreProvider. They are held here as providers and
 * resolved only when get() is called.
 */
package app.di12;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;
import com.cydaza.rider.domain.mobiledata.MobileData;
import com.cydaza.rider.injector.application.MobileDataModule;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class MobileDataHolderProvider implements c_2<ReactiveCache<String, MobileData>> {
    public final MobileDataModule module;
    public final Provider<InMemoryCache<String, MobileData>> mobileDataCacheProvider;
    public final Provider<DatabaseCache<String, MobileData>> mobileDataStoreProvider;

    public MobileDataHolderProvider(MobileDataModule module, Provider<InMemoryCache<String, MobileData>> mobileDataCacheProvider, Provider<DatabaseCache<String, MobileData>> mobileDataStoreProvider) {
        this.module = module;
        this.mobileDataCacheProvider = mobileDataCacheProvider;
        this.mobileDataStoreProvider = mobileDataStoreProvider;
    }

    public static MobileDataHolderProvider create(MobileDataModule module, Provider<InMemoryCache<String, MobileData>> mobileDataCacheProvider, Provider<DatabaseCache<String, MobileData>> mobileDataStoreProvider) {
        return new MobileDataHolderProvider(module, mobileDataCacheProvider, mobileDataStoreProvider);
    }

    /**
     * This static form lets callers that already hold both caches build the reactive cache without
     * a provider instance.
     */
    public static ReactiveCache<String, MobileData> provideMobileDataHolder(MobileDataModule instance, InMemoryCache<String, MobileData> inMemoryCache, DatabaseCache<String, MobileData> databaseCache) {
        return Preconditions2.checkProvidesReturn(instance.provideMobileDataRepository(inMemoryCache, databaseCache));
    }

    @Override
    public ReactiveCache<String, MobileData> get() {
        // The memory cache is fetched before the database cache. Each call asks both providers
        // again, so whether caches are reused across calls depends on those providers' scoping.
        return provideMobileDataHolder(this.module, this.mobileDataCacheProvider.get(), this.mobileDataStoreProvider.get());
    }
}
