/*
 * Builds the String-keyed DatabaseCache layer for BetaRecordsData from a Clock2, a
 * SharedDatabaseHelper and a CacheItemGsonAdapter, handed to
 * AppDistributionModule.provideBetaRecordsDatabaseCache in that order. The adapter type is what
 * BetaRecordsRepositoryFactory returns, and the resulting cache is the second input of
 * BetaRecordsMapFactory. get() resolves the three providers and delegates to the static
 * provideBetaRecordsStore, which callers can also use with objects they resolved themselves.
 */
package app.distribution.factories;

import app.cache.DatabaseCache;
import app.cache.SharedDatabaseHelper;
import app.injection.Clock2;

import com.cydaza.rider.appdistribution.AppDistributionModule;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.appdistribution.BetaRecordsData;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class BetaRecordsStoreFactory implements
    c_2<DatabaseCache<String, BetaRecordsData>> {
  public final AppDistributionModule module;
  /**
   * Supplies the Clock2, passed first to the module method.
   */
  public final Provider<Clock2> databaseProvider;
  /**
   * Supplies the SharedDatabaseHelper, passed second.
   */
  public final Provider<SharedDatabaseHelper> cacheProvider;
  /**
   * Supplies the serializing adapter, passed third.
   */
  public final Provider<CacheItemGsonAdapter<String, BetaRecordsData>> repositoryProvider;

  public BetaRecordsStoreFactory(AppDistributionModule module,
      Provider<Clock2> databaseProvider,
      Provider<SharedDatabaseHelper> cacheProvider,
      Provider<CacheItemGsonAdapter<String, BetaRecordsData>> repositoryProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static BetaRecordsStoreFactory create(AppDistributionModule module,
      Provider<Clock2> databaseProvider,
      Provider<SharedDatabaseHelper> cacheProvider,
      Provider<CacheItemGsonAdapter<String, BetaRecordsData>> repositoryProvider) {
    return new BetaRecordsStoreFactory(module, databaseProvider, cacheProvider, repositoryProvider);
  }

  /**
   * The parameter names differ from their types: databaseRepository is the Clock2, database is the
   * helper and cacheHelper is the adapter. They are forwarded in the order received.
   */
  public static DatabaseCache<String, BetaRecordsData> provideBetaRecordsStore(
      AppDistributionModule module, Clock2 databaseRepository,
      SharedDatabaseHelper database,
      CacheItemGsonAdapter<String, BetaRecordsData> cacheHelper) {
    return Preconditions2.checkProvidesReturn(module.provideBetaRecordsDatabaseCache(databaseRepository, database,
        cacheHelper));
  }

  /**
   * Providers are resolved clock first, then helper, then adapter on each call, and this factory
   * caches nothing.
   */
  @Override public DatabaseCache<String, BetaRecordsData> get() {
    return provideBetaRecordsStore(module, databaseProvider.get(), cacheProvider.get(),
        repositoryProvider.get());
  }
}
