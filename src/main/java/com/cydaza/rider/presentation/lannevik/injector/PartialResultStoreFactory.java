/*
 * Supplies the DatabaseCache of PartialLanneVikResult keyed by String from the module's
 * providePartialLanneVikResultDatabaseCache. That module method takes a DatabaseHelper, the
 * CacheItemGsonAdapter for the same key and value types, and a Clock2. An instance keeps one
 * provider for each. Its get() reads them in that order before calling the static
 * providePartialResultStore, which passes the result through Preconditions.e.
 */
package com.cydaza.rider.presentation.lannevik.injector;

import app.cache.DatabaseCache;
import app.cache.DatabaseHelper;
import app.injection.Clock2;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.lannevik.PartialLanneVikResult;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class PartialResultStoreFactory implements Factory<DatabaseCache<String, PartialLanneVikResult>> {

    public final LanneVikModule module;
    public final Provider<DatabaseHelper> storeConfigProvider;
    /**
     * The adapter type matches what PartialResultCacheFactory supplies, so that factory can serve
     * as this provider.
     */
    public final Provider<CacheItemGsonAdapter<String, PartialLanneVikResult>> cacheProvider;
    public final Provider<Clock2> loggerProvider;

    public PartialResultStoreFactory(LanneVikModule module, Provider<DatabaseHelper> storeConfigProvider, Provider<CacheItemGsonAdapter<String, PartialLanneVikResult>> cacheProvider, Provider<Clock2> loggerProvider) {
        this.module = module;
        this.storeConfigProvider = storeConfigProvider;
        this.cacheProvider = cacheProvider;
        this.loggerProvider = loggerProvider;
    }

    public static PartialResultStoreFactory create(LanneVikModule module, Provider<DatabaseHelper> storeConfigProvider, Provider<CacheItemGsonAdapter<String, PartialLanneVikResult>> cacheProvider, Provider<Clock2> loggerProvider) {
        return new PartialResultStoreFactory(module, storeConfigProvider, cacheProvider, loggerProvider);
    }

    /**
     * The adapter's key and value types must match the cache's, and the generics enforce this at
     * compile time.
     */
    public static DatabaseCache<String, PartialLanneVikResult> providePartialResultStore(LanneVikModule module, DatabaseHelper storeConfig, CacheItemGsonAdapter<String, PartialLanneVikResult> dataSerializer, Clock2 eventLogger) {
        return Preconditions.e(module.providePartialLanneVikResultDatabaseCache(storeConfig, dataSerializer, eventLogger));
    }

    @Override
    public DatabaseCache<String, PartialLanneVikResult> get() {
        return providePartialResultStore(module, storeConfigProvider.get(), cacheProvider.get(), loggerProvider.get());
    }
}
