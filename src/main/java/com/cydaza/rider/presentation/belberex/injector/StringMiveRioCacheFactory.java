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
public final class StringMiveRioCacheFactory implements gg0.c_2<DatabaseCache<String, ElraLixDetail>> {
  public final MiveRioModule module;

  public final gg0.f<Clock2> clockProvider;

  public final gg0.f<DatabaseHelper> databaseHelperProvider;

  public final gg0.f<CacheItemGsonAdapter<String, ElraLixDetail>> cacheItemGsonAdapterProvider;

  public StringMiveRioCacheFactory(MiveRioModule module,
      gg0.f<Clock2> clockProvider, gg0.f<DatabaseHelper> databaseHelperProvider,
      gg0.f<CacheItemGsonAdapter<String, ElraLixDetail>> cacheItemGsonAdapterProvider) {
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
      gg0.f<Clock2> clockProvider, gg0.f<DatabaseHelper> databaseHelperProvider,
      gg0.f<CacheItemGsonAdapter<String, ElraLixDetail>> cacheItemGsonAdapterProvider) {
    return new StringMiveRioCacheFactory(module, clockProvider, databaseHelperProvider, cacheItemGsonAdapterProvider);
  }

  /**
   * The adapter arrives as converter. Its key and value types, String and ElraLixDetail,
   * must match those of the cache.
   */
  public static DatabaseCache<String, ElraLixDetail> proxyProvidesElraLixDetailDatabaseCache(
      MiveRioModule instance, Clock2 clock, DatabaseHelper databaseHelper,
      CacheItemGsonAdapter<String, ElraLixDetail> converter) {
    return gg0.e_2.e(instance.providesElraLixDetailDatabaseCache(clock, databaseHelper, converter));
  }
}
