/*
 * Creates the String-keyed InMemoryCache of BetaRecordsData by passing a Clock2 to
 * AppDistributionModule.provideBetaRecordsInMemoryCache. get() resolves the clock and delegates to
 * the static provideBetaRecordsSource. The resulting cache is the first of the two layers that
 * BetaRecordsMapFactory combines.
 */
package app.distribution.factories;

import app.cache2.InMemoryCache;
import app.injection.Clock2;

import com.cydaza.rider.appdistribution.AppDistributionModule;
import com.cydaza.rider.domain.appdistribution.BetaRecordsData;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class BetaRecordsSourceFactory implements c_2<InMemoryCache<String, BetaRecordsData>> {
  public final AppDistributionModule module;
  /**
   * Supplies the Clock2, which is the only argument of provideBetaRecordsInMemoryCache.
   */
  public final Provider<Clock2> databaseProvider;

  public BetaRecordsSourceFactory(AppDistributionModule module,
      Provider<Clock2> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static BetaRecordsSourceFactory create(AppDistributionModule module,
      Provider<Clock2> databaseProvider) {
    return new BetaRecordsSourceFactory(module, databaseProvider);
  }

  public static InMemoryCache<String, BetaRecordsData> provideBetaRecordsSource(
      AppDistributionModule module, Clock2 clock) {
    return Preconditions2.checkProvidesReturn(module.provideBetaRecordsInMemoryCache(clock));
  }

  @Override public InMemoryCache<String, BetaRecordsData> get() {
    // Each call asks the provider for a clock and builds a new result through the module.
    return provideBetaRecordsSource(module, databaseProvider.get());
  }
}
