/*
 * Supplies the ReactiveCache of PartialLanneVikResult keyed by String that the module's
 * providePartialLanneVikResultRepository builds from a DatabaseCache and an InMemoryCache. An
 * instance keeps the module and one provider per cache. Its get() reads the database cache first,
 * then the in-memory one, and passes them to the static provideResultsMap, whose result goes
 * through Preconditions.e.
 */
package com.cydaza.rider.presentation.lannevik.injector;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;
import com.cydaza.rider.domain.lannevik.PartialLanneVikResult;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class PartialResultsStoreFactory implements Factory<ReactiveCache<String, PartialLanneVikResult>> {

    public final LanneVikModule module;
    /**
     * This type matches the output of PartialResultStoreFactory, and the next field's type matches
     * PartialResultObserverFactory, so those two factories can feed this one.
     */
    public final Provider<DatabaseCache<String, PartialLanneVikResult>> storeProvider;
    public final Provider<InMemoryCache<String, PartialLanneVikResult>> observerProvider;

    public PartialResultsStoreFactory(LanneVikModule module, Provider<DatabaseCache<String, PartialLanneVikResult>> storeProvider, Provider<InMemoryCache<String, PartialLanneVikResult>> observerProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.observerProvider = observerProvider;
    }

    public static PartialResultsStoreFactory create(LanneVikModule module, Provider<DatabaseCache<String, PartialLanneVikResult>> storeProvider, Provider<InMemoryCache<String, PartialLanneVikResult>> observerProvider) {
        return new PartialResultsStoreFactory(module, storeProvider, observerProvider);
    }

    public static ReactiveCache<String, PartialLanneVikResult> provideResultsMap(LanneVikModule module, DatabaseCache<String, PartialLanneVikResult> databaseCache, InMemoryCache<String, PartialLanneVikResult> inMemoryCache) {
        // Both caches must share the String key and PartialLanneVikResult value types so
        // the module can combine them into one repository.
        return Preconditions.e(module.providePartialLanneVikResultRepository(databaseCache, inMemoryCache));
    }

    /**
     * Each call reads both providers and runs the module method again.
     */
    @Override
    public ReactiveCache<String, PartialLanneVikResult> get() {
        return provideResultsMap(module, storeProvider.get(), observerProvider.get());
    }
}
