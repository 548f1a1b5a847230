package com.cydaza.rider.presentation.renveno.screen.injector;

import app.cache.ReactiveCache;
import com.cydaza.rider.domain.safety.SyviDexInfoItem;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cache2.InMemoryCache;

/**
 * Wraps the cache from cacheProvider in a store through the module's
 * provideSyviDexInfoCacheRepository. Every get() builds a new store, and the stores share a
 * cache only if the provider passed in returns one instance.
 */
public final class SyviDexInfoStoreFactory implements Factory<ReactiveCache<String, SyviDexInfoItem>> {
    public final SyviDexInfoModule module;

    public final Provider<InMemoryCache<String, SyviDexInfoItem>> cacheProvider;

    public SyviDexInfoStoreFactory(SyviDexInfoModule module,
            Provider<InMemoryCache<String, SyviDexInfoItem>> cacheProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public ReactiveCache<String, SyviDexInfoItem> get() {
        return provideSyviDexInfoStore(this.module, this.cacheProvider.get());
    }

    public static SyviDexInfoStoreFactory create(SyviDexInfoModule module,
            Provider<InMemoryCache<String, SyviDexInfoItem>> cacheProvider) {
        return new SyviDexInfoStoreFactory(module, cacheProvider);
    }

    public static ReactiveCache<String, SyviDexInfoItem> provideSyviDexInfoStore(
            SyviDexInfoModule instance, InMemoryCache<String, SyviDexInfoItem> cache) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideSyviDexInfoCacheRepository(cache));
    }
}
