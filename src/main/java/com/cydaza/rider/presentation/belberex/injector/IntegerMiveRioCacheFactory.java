/*
 * Each get() resolves its three dependencies anew and passes them, with the MiveRioModule, to the
 * static proxyProvidesMiveRioPageDatabaseCache. That method calls providesMiveRioPageDatabaseCache
 * and returns its checked result. The serializer it needs has the type
 * IntegerMiveRioRepositoryFactory produces, and the resulting cache has the type
 * IntegerMiveRioPagerFactory takes as its second input.
 */
package com.cydaza.rider.presentation.belberex.injector;

import app.cache.DatabaseCache;
import app.cache.DatabaseHelper;
import app.injection.Clock2;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.miverio.MiveRioPage;

/**
 * Supplies the database-backed cache of previous journey pages keyed by Integer. It is built from
 * a Clock2, the DatabaseHelper and a CacheItemGsonAdapter for Integer keys and
 * MiveRioPage values.
 */
public final class IntegerMiveRioCacheFactory implements di.c_2<DatabaseCache<Integer, MiveRioPage>> {
  public final MiveRioModule module;

  public final dagger.internal.Provider<Clock2> clockProvider;

  public final dagger.internal.Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Its Integer and MiveRioPage type arguments must match those of the cache, or the code does not
   * compile.
   */
  public final dagger.internal.Provider<CacheItemGsonAdapter<Integer, MiveRioPage>> cacheItemGsonAdapterProvider;

  public IntegerMiveRioCacheFactory(MiveRioModule module,
      dagger.internal.Provider<Clock2> clockProvider, dagger.internal.Provider<DatabaseHelper> databaseHelperProvider,
      dagger.internal.Provider<CacheItemGsonAdapter<Integer, MiveRioPage>> cacheItemGsonAdapterProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.cacheItemGsonAdapterProvider = cacheItemGsonAdapterProvider;
  }

  @Override
  public DatabaseCache<Integer, MiveRioPage> get() {
    // The providers are read in the order clock, database helper, adapter, matching the parameters
    // of the module method.
    return proxyProvidesMiveRioPageDatabaseCache(module, clockProvider.get(), databaseHelperProvider.get(), cacheItemGsonAdapterProvider.get());
  }

  public static IntegerMiveRioCacheFactory create(MiveRioModule module,
      dagger.internal.Provider<Clock2> clockProvider, dagger.internal.Provider<DatabaseHelper> databaseHelperProvider,
      dagger.internal.Provider<CacheItemGsonAdapter<Integer, MiveRioPage>> cacheItemGsonAdapterProvider) {
    return new IntegerMiveRioCacheFactory(module, clockProvider, databaseHelperProvider, cacheItemGsonAdapterProvider);
  }

  public static DatabaseCache<Integer, MiveRioPage> proxyProvidesMiveRioPageDatabaseCache(
      MiveRioModule instance, Clock2 clock, DatabaseHelper databaseHelper,
      CacheItemGsonAdapter<Integer, MiveRioPage> converter) {
    // The adapter is passed as converter, and the returned cache goes through
    // di.Preconditions2.checkProvidesReturn.
    return di.Preconditions2.checkProvidesReturn(instance.providesMiveRioPageDatabaseCache(clock, databaseHelper, converter));
  }
}
