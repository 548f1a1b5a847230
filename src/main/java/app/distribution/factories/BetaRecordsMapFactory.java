/*
 * Combines two String-keyed caches of BetaRecordsData, an InMemoryCache and a DatabaseCache, into
 * one ReactiveCache by calling AppDistributionModule.provideBetaRecordsDataSource with the memory
 * cache first and the database cache second. The inputs match what BetaRecordsSourceFactory and
 * BetaRecordsStoreFactory return, and the output matches what BetaRecordsFactory consumes, so this
 * factory sits in the middle of the beta records chain. get() resolves both providers and
 * delegates to the static provideBetaRecordsMap.
 */
package app.distribution.factories;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;

import com.cydaza.rider.appdistribution.AppDistributionModule;
import com.cydaza.rider.domain.appdistribution.BetaRecordsData;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class BetaRecordsMapFactory implements c_2<ReactiveCache<String, BetaRecordsData>> {
  public final AppDistributionModule module;

  /**
   * Supplies the in-memory layer, which becomes the first argument of
   * provideBetaRecordsDataSource.
   */
  public final Provider<InMemoryCache<String, BetaRecordsData>> sourceProvider;

  /**
   * Supplies the database-backed layer, passed as the second argument.
   */
  public final Provider<DatabaseCache<String, BetaRecordsData>> storeProvider;

  public BetaRecordsMapFactory(AppDistributionModule module,
      Provider<InMemoryCache<String, BetaRecordsData>> sourceProvider,
      Provider<DatabaseCache<String, BetaRecordsData>> storeProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.storeProvider = storeProvider;
  }

  public static BetaRecordsMapFactory create(AppDistributionModule module,
      Provider<InMemoryCache<String, BetaRecordsData>> sourceProvider,
      Provider<DatabaseCache<String, BetaRecordsData>> storeProvider) {
    return new BetaRecordsMapFactory(module, sourceProvider, storeProvider);
  }

  public static ReactiveCache<String, BetaRecordsData> provideBetaRecordsMap(
      AppDistributionModule module, InMemoryCache<String, BetaRecordsData> memoryStore,
      DatabaseCache<String, BetaRecordsData> persistenceStore) {
    return Preconditions2.checkProvidesReturn(module.provideBetaRecordsDataSource(memoryStore, persistenceStore));
  }

  /**
   * Resolves sourceProvider before storeProvider on every call and then builds a new result
   * through the module, so nothing is kept between calls.
   */
  @Override public ReactiveCache<String, BetaRecordsData> get() {
    return provideBetaRecordsMap(module, sourceProvider.get(), storeProvider.get());
  }
}
