/*
 * Builds a DatabaseCache for String keys and VerificationRequestParams values through
 * ProfileVerificationEventModule.provideVerificationRequestParamsDatabaseCache. It combines a
 * DatabaseHelper, the CacheItemGsonAdapter type that VerificationRequestRepositoryFactory builds,
 * and a Clock2. The element type matches the in-memory cache from VerificationRequestMapFactory.
 */
package app.di15;

import app.cache.DatabaseCache;
import app.cache.DatabaseHelper;
import app.injection.Clock2;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.lannevik.event.VerificationRequestParams;
import com.cydaza.rider.injector.perUser.ProfileVerificationEventModule;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class VerificationRequestStoreFactory implements c_2<DatabaseCache<String, VerificationRequestParams>> {
  public final ProfileVerificationEventModule module;

  /**
   * Supplies the DatabaseHelper, queried first on each get call.
   */
  public final Provider<DatabaseHelper> firstProvider;

  /**
   * Supplies the adapter for stored parameters, the type VerificationRequestRepositoryFactory
   * builds.
   */
  public final Provider<CacheItemGsonAdapter<String, VerificationRequestParams>> secondProvider;

  /**
   * Supplies the clock, queried last. VerificationRequestMapFactory also takes a Clock2 provider.
   */
  public final Provider<Clock2> thirdProvider;

  public VerificationRequestStoreFactory(ProfileVerificationEventModule module,
      Provider<DatabaseHelper> firstProvider,
      Provider<CacheItemGsonAdapter<String, VerificationRequestParams>> secondProvider,
      Provider<Clock2> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public DatabaseCache<String, VerificationRequestParams> get() {
    // The three providers are asked in field order every time, and the factory keeps no built
    // cache.
    return provide(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static VerificationRequestStoreFactory create(ProfileVerificationEventModule module,
      Provider<DatabaseHelper> firstProvider,
      Provider<CacheItemGsonAdapter<String, VerificationRequestParams>> secondProvider,
      Provider<Clock2> thirdProvider) {
    return new VerificationRequestStoreFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  /**
   * The parameter order is helper, adapter, clock, and a caller passing values directly must keep
   * it.
   */
  public static DatabaseCache<String, VerificationRequestParams> provide(
      ProfileVerificationEventModule instance, DatabaseHelper databaseHelper,
      CacheItemGsonAdapter<String, VerificationRequestParams> verificationRequestParamsDataSerializer,
      Clock2 clock) {
    // The module's result passes through Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(instance.provideVerificationRequestParamsDatabaseCache(databaseHelper, verificationRequestParamsDataSerializer, clock));
  }
}
