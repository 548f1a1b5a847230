/*
 * Supplies a string-keyed reactive cache of advertisement configurations, which the AdsModule
 * builds from an in-memory cache and a database cache. The constructor only records the module and
 * one provider for each cache. get() resolves both caches and hands them to the static
 * provideAdsConfig. The same pattern appears in MobileDataHolderProvider, which combines the same
 * two kinds of cache for MobileData.
 */
package app.di12;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;
import com.cydaza.rider.domain.ads.AdvertisementConfiguration;
import com.cydaza.rider.injector.application.AdsModule;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class AdsConfigProvider implements c_2<ReactiveCache<String, AdvertisementConfiguration>> {
    public final Provider<InMemoryCache<String, AdvertisementConfiguration>> adsMapProvider;
    public final Provider<DatabaseCache<String, AdvertisementConfiguration>> adsStoreProvider;
    public final AdsModule module;

    public AdsConfigProvider(AdsModule module, Provider<InMemoryCache<String, AdvertisementConfiguration>> adsMapProvider, Provider<DatabaseCache<String, AdvertisementConfiguration>> adsStoreProvider) {
        this.module = module;
        this.adsMapProvider = adsMapProvider;
        this.adsStoreProvider = adsStoreProvider;
    }

    public static AdsConfigProvider create(AdsModule module, Provider<InMemoryCache<String, AdvertisementConfiguration>> adsMapProvider, Provider<DatabaseCache<String, AdvertisementConfiguration>> adsStoreProvider) {
        return new AdsConfigProvider(module, adsMapProvider, adsStoreProvider);
    }

    /**
     * Callers that already hold both caches can use this static form directly, without creating a
     * provider instance.
     */
    public static ReactiveCache<String, AdvertisementConfiguration> provideAdsConfig(AdsModule instance, InMemoryCache<String, AdvertisementConfiguration> inMemoryCache, DatabaseCache<String, AdvertisementConfiguration> databaseCache) {
        return Preconditions2.checkProvidesReturn(instance.provideAdsCompositeDataSource(inMemoryCache, databaseCache));
    }

    @Override
    public ReactiveCache<String, AdvertisementConfiguration> get() {
        // Both providers are asked again on every call, so whether successive results share caches
        // depends on how those providers are scoped.
        return provideAdsConfig(this.module, this.adsMapProvider.get(), this.adsStoreProvider.get());
    }
}
