/*
 * Creates the DatabaseCache for String keys and DisclaimerTypeContentSeenStatus values through
 * DisclaimerTypeContentSeenStatusModule.createSeenStatusDatabaseCache. Its inputs are a clock, a
 * SharedDatabaseHelper, and the Gson adapter of the same key/value types that
 * CacheItemGsonAdapterFactory supplies. SeenStatusRepositoryFactory in turn takes a DatabaseCache
 * of these types alongside an in-memory cache.
 */
package com.cydaza.rider.presentation.states.injector;

import app.cache.DatabaseCache;
import app.cache.SharedDatabaseHelper;
import app.injection.Clock2;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.here.model.DisclaimerTypeContentSeenStatus;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class DatabaseCacheFactory
implements c_2<DatabaseCache<String, DisclaimerTypeContentSeenStatus>> {
    public final DisclaimerTypeContentSeenStatusModule module;
    public final Provider<Clock2> clockProvider;
    public final Provider<SharedDatabaseHelper> databaseHelperProvider;
    /**
     * Typed to the exact String/DisclaimerTypeContentSeenStatus pair, so an adapter for other
     * types will not compile here.
     */
    public final Provider<CacheItemGsonAdapter<String, DisclaimerTypeContentSeenStatus>> gsonAdapterProvider;

    public DatabaseCacheFactory(DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule, Provider<Clock2> clockProvider, Provider<SharedDatabaseHelper> databaseHelperProvider, Provider<CacheItemGsonAdapter<String, DisclaimerTypeContentSeenStatus>> gsonAdapterProvider) {
        this.module = disclaimerTypeContentSeenStatusModule;
        this.clockProvider = clockProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.gsonAdapterProvider = gsonAdapterProvider;
    }

    public static DatabaseCacheFactory create(DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule, Provider<Clock2> clockProvider, Provider<SharedDatabaseHelper> databaseHelperProvider, Provider<CacheItemGsonAdapter<String, DisclaimerTypeContentSeenStatus>> gsonAdapterProvider) {
        return new DatabaseCacheFactory(disclaimerTypeContentSeenStatusModule, clockProvider, databaseHelperProvider, gsonAdapterProvider);
    }

    public static DatabaseCache<String, DisclaimerTypeContentSeenStatus> provide(DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule, Clock2 clock2, SharedDatabaseHelper sharedDatabaseHelper, CacheItemGsonAdapter<String, DisclaimerTypeContentSeenStatus> cacheItemGsonAdapter) {
        return Preconditions2.checkProvidesReturn(disclaimerTypeContentSeenStatusModule.createSeenStatusDatabaseCache(clock2, sharedDatabaseHelper, cacheItemGsonAdapter));
    }

    @Override
    public DatabaseCache<String, DisclaimerTypeContentSeenStatus> get() {
        // Resolves the clock, the database helper and the adapter, in that order, on every call.
        // The factory keeps no reference to the cache it returns, so whether one cache is shared
        // depends on how this factory and the module are used.
        return DatabaseCacheFactory.provide(this.module, this.clockProvider.get(), this.databaseHelperProvider.get(), this.gsonAdapterProvider.get());
    }
}
