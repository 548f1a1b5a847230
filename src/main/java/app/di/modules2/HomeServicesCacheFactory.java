/*
 * Assembles the persistent DatabaseCache of PersistedHomeServiceID values keyed by String. It does
 * this by passing a Clock, a CacheItemGsonAdapter and a SharedDatabaseHelper to
 * HomeServicesModule.provideDatabaseCacheDataSource. get() reads the three providers in that fixed
 * order and delegates to the static provide method, which returns the module's result after
 * di.Preconditions2.checkProvidesReturn. The adapter it consumes has the same type that
 * HomeServicesRepositoryFactory produces.
 */
package app.di.modules2;

import app.cache.DatabaseCache;
import app.cache.SharedDatabaseHelper;
import time.Clock;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.homeservices.PersistedHomeServiceID;
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule;

public final class HomeServicesCacheFactory implements di.c_2<DatabaseCache<String, PersistedHomeServiceID>> {
  public final HomeServicesModule module;

  public final dagger.internal.Provider<Clock> contextProvider;

  /**
   * The type arguments must be exactly String and PersistedHomeServiceID to match provide's
   * signature. Otherwise the binding does not compile.
   */
  public final dagger.internal.Provider<CacheItemGsonAdapter<String, PersistedHomeServiceID>> repositoryProvider;

  public final dagger.internal.Provider<SharedDatabaseHelper> policyProvider;

  public HomeServicesCacheFactory(HomeServicesModule module,
      dagger.internal.Provider<Clock> contextProvider,
      dagger.internal.Provider<CacheItemGsonAdapter<String, PersistedHomeServiceID>> repositoryProvider,
      dagger.internal.Provider<SharedDatabaseHelper> policyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.policyProvider = policyProvider;
  }

  public static HomeServicesCacheFactory create(HomeServicesModule module,
      dagger.internal.Provider<Clock> contextProvider,
      dagger.internal.Provider<CacheItemGsonAdapter<String, PersistedHomeServiceID>> repositoryProvider,
      dagger.internal.Provider<SharedDatabaseHelper> policyProvider) {
    return new HomeServicesCacheFactory(module, contextProvider, repositoryProvider, policyProvider);
  }

  public static DatabaseCache<String, PersistedHomeServiceID> provide(
      HomeServicesModule instance, Clock scheduler,
      CacheItemGsonAdapter<String, PersistedHomeServiceID> policy, SharedDatabaseHelper policy2) {
    // The Clock goes first, the adapter second and the helper third, as
    // provideDatabaseCacheDataSource declares. Because the three types differ, swapping them would
    // not compile.
    return di.Preconditions2.checkProvidesReturn(instance.provideDatabaseCacheDataSource(scheduler, policy, policy2));
  }

  @Override
  public DatabaseCache<String, PersistedHomeServiceID> get() {
    // Nothing here stores the result, so each call repeats all three provider reads and the module
    // call.
    return provide(module, contextProvider.get(), repositoryProvider.get(), policyProvider.get());
  }
}
