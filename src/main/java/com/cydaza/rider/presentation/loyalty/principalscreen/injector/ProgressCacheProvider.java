/*
 * Builds the cache of loyalty progress entries keyed by String through
 * LoyaltyResourceModule.provideLoyaltyProgressDatabase, from a Clock, a DatabaseHelper and a
 * Gson-based item serializer. Unlike the status and details caches, which are in-memory and need
 * only a Clock, this one also takes the DatabaseHelper and the serializer. The serializer type
 * matches what ProgressRepositoryProvider produces, and the cache type matches what
 * ProgressStoreProvider wraps into a ReactiveCache.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import app.cache.DatabaseCache;
import app.cache.DatabaseHelper;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.loyalty.model.LoyaltyProgressEntry;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import time.Clock;

public final class ProgressCacheProvider implements Factory<DatabaseCache<String, LoyaltyProgressEntry>> {
  public final LoyaltyResourceModule module;

  public final Provider<Clock> clockProvider;

  public final Provider<DatabaseHelper> databaseHelperProvider;

  public final Provider<CacheItemGsonAdapter<String, LoyaltyProgressEntry>> serializerProvider;

  public ProgressCacheProvider(LoyaltyResourceModule module, Provider<Clock> clockProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<CacheItemGsonAdapter<String, LoyaltyProgressEntry>> serializerProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public DatabaseCache<String, LoyaltyProgressEntry> get() {
    // Dependencies resolve on every call, in the order clock, database helper, serializer.
    return provideProgressCache(module, clockProvider.get(), databaseHelperProvider.get(), serializerProvider.get());
  }

  public static ProgressCacheProvider create(LoyaltyResourceModule module, Provider<Clock> clockProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<CacheItemGsonAdapter<String, LoyaltyProgressEntry>> serializerProvider) {
    return new ProgressCacheProvider(module, clockProvider, databaseHelperProvider, serializerProvider);
  }

  public static DatabaseCache<String, LoyaltyProgressEntry> provideProgressCache(LoyaltyResourceModule module,
      Clock clock, DatabaseHelper databaseHelper,
      CacheItemGsonAdapter<String, LoyaltyProgressEntry> serializer) {
    // A null cache from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLoyaltyProgressDatabase(clock, databaseHelper, serializer));
  }
}
