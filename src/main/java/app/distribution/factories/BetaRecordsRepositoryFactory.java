/*
 * Obtains the CacheItemGsonAdapter for String keys and BetaRecordsData values from
 * AppDistributionModule.provideBetaRecordsDataSerializer. That method takes no arguments, so the
 * module field is the only state. The adapter type is the third input of
 * BetaRecordsStoreFactory.provideBetaRecordsStore.
 */
package app.distribution.factories;

import com.cydaza.rider.appdistribution.AppDistributionModule;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.appdistribution.BetaRecordsData;

import di.c_2;
import di.Preconditions2;

public final class BetaRecordsRepositoryFactory implements
    c_2<CacheItemGsonAdapter<String, BetaRecordsData>> {
  public final AppDistributionModule module;

  public BetaRecordsRepositoryFactory(AppDistributionModule module) {
    this.module = module;
  }

  public static BetaRecordsRepositoryFactory create(AppDistributionModule module) {
    return new BetaRecordsRepositoryFactory(module);
  }

  public static CacheItemGsonAdapter<String, BetaRecordsData> provideBetaRecordsRepository(
      AppDistributionModule module) {
    return Preconditions2.checkProvidesReturn(module.provideBetaRecordsDataSerializer());
  }

  /**
   * Calls the module again on every request instead of holding one adapter.
   */
  @Override public CacheItemGsonAdapter<String, BetaRecordsData> get() {
    return provideBetaRecordsRepository(module);
  }
}
