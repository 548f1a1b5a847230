/*
 * Wraps a String-keyed ReactiveCache of BetaRecordsData into a BetaRecordsStore through
 * AppDistributionModule.provideBetaRecordsUseCase. get() takes the cache from recordsProvider and
 * forwards it to the static provideBetaRecords, which returns the module result through
 * Preconditions2.checkProvidesReturn. The cache type is what BetaRecordsMapFactory returns, and
 * the store type is one of the inputs of AppDistributionServiceFactory.provideService.
 */
package app.distribution.factories;

import app.cache.ReactiveCache;
import appdistribution.BetaRecordsStore;

import com.cydaza.rider.appdistribution.AppDistributionModule;
import com.cydaza.rider.domain.appdistribution.BetaRecordsData;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class BetaRecordsFactory implements c_2<BetaRecordsStore> {
  public final AppDistributionModule module;

  public final Provider<ReactiveCache<String, BetaRecordsData>> recordsProvider;

  public BetaRecordsFactory(AppDistributionModule module,
      Provider<ReactiveCache<String, BetaRecordsData>> recordsProvider) {
    this.module = module;
    this.recordsProvider = recordsProvider;
  }

  public static BetaRecordsFactory create(AppDistributionModule module,
      Provider<ReactiveCache<String, BetaRecordsData>> recordsProvider) {
    return new BetaRecordsFactory(module, recordsProvider);
  }

  public static BetaRecordsStore provideBetaRecords(AppDistributionModule module,
      ReactiveCache<String, BetaRecordsData> recordsStore) {
    return Preconditions2.checkProvidesReturn(module.provideBetaRecordsUseCase(recordsStore));
  }

  /**
   * The provider is asked again on each call, because this class keeps no store of its own.
   */
  @Override public BetaRecordsStore get() {
    return provideBetaRecords(module, recordsProvider.get());
  }
}
