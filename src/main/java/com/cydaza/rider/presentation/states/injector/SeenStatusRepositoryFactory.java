/*
 * Combines an in-memory cache and a database cache, both mapping String keys to
 * DisclaimerTypeContentSeenStatus, into one ReactiveCache through
 * DisclaimerTypeContentSeenStatusModule.createSeenStatusRepository. Its input types are the ones
 * InMemoryCacheFactory and DatabaseCacheFactory supply. Its result type is what
 * DisclaimerSeenStoreFactory takes.
 */
package com.cydaza.rider.presentation.states.injector;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import com.cydaza.rider.domain.here.model.DisclaimerTypeContentSeenStatus;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.cache2.InMemoryCache;

public final class SeenStatusRepositoryFactory
implements c_2<ReactiveCache<String, DisclaimerTypeContentSeenStatus>> {
    public final DisclaimerTypeContentSeenStatusModule module;
    public final Provider<InMemoryCache<String, DisclaimerTypeContentSeenStatus>> memoryCacheProvider;
    /**
     * The memory cache is passed first and the database cache second, matching the module method's
     * parameters.
     */
    public final Provider<DatabaseCache<String, DisclaimerTypeContentSeenStatus>> databaseCacheProvider;

    public SeenStatusRepositoryFactory(DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule, Provider<InMemoryCache<String, DisclaimerTypeContentSeenStatus>> memoryCacheProvider, Provider<DatabaseCache<String, DisclaimerTypeContentSeenStatus>> databaseCacheProvider) {
        this.module = disclaimerTypeContentSeenStatusModule;
        this.memoryCacheProvider = memoryCacheProvider;
        this.databaseCacheProvider = databaseCacheProvider;
    }

    public static SeenStatusRepositoryFactory create(DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule, Provider<InMemoryCache<String, DisclaimerTypeContentSeenStatus>> memoryCacheProvider, Provider<DatabaseCache<String, DisclaimerTypeContentSeenStatus>> databaseCacheProvider) {
        return new SeenStatusRepositoryFactory(disclaimerTypeContentSeenStatusModule, memoryCacheProvider, databaseCacheProvider);
    }

    public static ReactiveCache<String, DisclaimerTypeContentSeenStatus> provide(DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule, InMemoryCache<String, DisclaimerTypeContentSeenStatus> inMemoryCache, DatabaseCache<String, DisclaimerTypeContentSeenStatus> databaseCache) {
        return Preconditions2.checkProvidesReturn(disclaimerTypeContentSeenStatusModule.createSeenStatusRepository(inMemoryCache, databaseCache));
    }

    @Override
    public ReactiveCache<String, DisclaimerTypeContentSeenStatus> get() {
        // The in-memory cache is resolved before the database cache. Resolving the database cache
        // may itself trigger a provider chain, such as the clock, helper and Gson adapter in
        // DatabaseCacheFactory when that is the bound provider.
        return SeenStatusRepositoryFactory.provide(this.module, this.memoryCacheProvider.get(), this.databaseCacheProvider.get());
    }
}
