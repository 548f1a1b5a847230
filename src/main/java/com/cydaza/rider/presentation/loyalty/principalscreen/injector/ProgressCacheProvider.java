package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import app.cache.DatabaseCache;
import app.cache.DatabaseHelper;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.loyalty.model.LoyaltyProgressEntry;
import di.Factory;
import dagger.internal.Preconditions;
import app.injection.Clock2;

public final class ProgressCacheProvider implements Factory<DatabaseCache<String, LoyaltyProgressEntry>> {
  /**
   * Creates the database-backed progress cache from a clock, the DatabaseHelper and the Gson
   * adapter for String-keyed LoyaltyProgressEntry values. A null result throws
   * NullPointerException.
   */
  public static DatabaseCache<String, LoyaltyProgressEntry> provideProgressCache(LoyaltyResourceModule module,
      Clock2 clock, DatabaseHelper databaseHelper,
      CacheItemGsonAdapter<String, LoyaltyProgressEntry> serializer) {
    return Preconditions.checkNotNullFromProvides(module.provideLoyaltyProgressDatabase(clock, databaseHelper, serializer));
  }
}
