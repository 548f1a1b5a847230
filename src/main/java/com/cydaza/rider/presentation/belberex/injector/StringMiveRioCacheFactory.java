package com.cydaza.rider.presentation.belberex.injector;

import app.cache.DatabaseCache;
import app.cache.DatabaseHelper;
import app.injection.Clock2;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.miverio.ElraLixDetail;

/**
 * Supplies the database-backed cache for previous journey details keyed by String. It is built
 * from a Clock2, the DatabaseHelper and a serializer of the type
 * StringMiveRioRepositoryFactory produces.
 */
public final class StringMiveRioCacheFactory implements di.c_2<DatabaseCache<String, ElraLixDetail>> {
  public final MiveRioModule module;

  public final dagger.internal.Provider<Clock2> clockProvider;

  public final dagger.internal.Provider<DatabaseHelper> databaseHelperProvider;

  public final dagger.internal.Provider<CacheItemGsonAdapter<String, ElraLixDetail>> cacheItemGsonAdapterProvider;

  public StringMiveRioCacheFactory(MiveRioModule module,
      dagger.internal.Provider<Clock2> clockProvider, dagger.internal.Provider<DatabaseHelper> databaseHelperProvider,
      dagger.internal.Provider<CacheItemGsonAdapter<String, ElraLixDetail>> cacheItemGsonAdapterProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.cacheItemGsonAdapterProvider = cacheItemGsonAdapterProvider;
  }

  /**
   * Reads the clock, helper and adapter providers in that order on every call.
   */
  @Override
  public DatabaseCache<String, ElraLixDetail> get() {
    return proxyProvidesElraLixDetailDatabaseCache(module, clockProvider.get(), databaseHelperProvider.get(), cacheItemGsonAdapterProvider.get());
  }

  public static StringMiveRioCacheFactory create(MiveRioModule module,
      dagger.internal.Provider<Clock2> clockProvider, dagger.internal.Provider<DatabaseHelper> databaseHelperProvider,
      dagger.internal.Provider<CacheItemGsonAdapter<String, ElraLixDetail>> cacheItemGsonAdapterProvider) {
    return new StringMiveRioCacheFactory(module, clockProvider, databaseHelperProvider, cacheItemGsonAdapterProvider);
  }

  /**
   * The adapter arrives as converter. Its key and value types, String and ElraLixDetail,
   * must match those of the cache.
   */
  public static DatabaseCache<String, ElraLixDetail> proxyProvidesElraLixDetailDatabaseCache(
      MiveRioModule instance, Clock2 clock, DatabaseHelper databaseHelper,
      CacheItemGsonAdapter<String, ElraLixDetail> converter) {
    return di.Preconditions2.checkProvidesReturn(instance.providesElraLixDetailDatabaseCache(clock, databaseHelper, converter));
  }
}
