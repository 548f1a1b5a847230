/*
 * Assembles the persistent DatabaseCache for String-keyed LocationPopupDisplayDate values. It
 * passes a Clock, a CacheItemGsonAdapter and a SharedDatabaseHelper to
 * LocationPopupModule.provideDatabaseCacheDataSource. get() reads the three providers in that
 * order and hands them to the static provide, which returns the module's result after
 * di.Preconditions2.checkProvidesReturn. The adapter type it consumes is the one
 * LocationPopupRepositoryFactory produces.
 */
package app.di.modules2;

import app.cache.DatabaseCache;
import app.cache.SharedDatabaseHelper;
import time.Clock;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.locationpopup.LocationPopupDisplayDate;
import com.cydaza.rider.presentation.states.torsaria.injector.LocationPopupModule;

public final class LocationPopupCacheFactory implements di.c_2<DatabaseCache<String, LocationPopupDisplayDate>> {
  public final LocationPopupModule module;

  public final dagger.internal.Provider<Clock> contextProvider;

  /**
   * The adapter's type arguments must be String and LocationPopupDisplayDate to match provide's
   * signature.
   */
  public final dagger.internal.Provider<CacheItemGsonAdapter<String, LocationPopupDisplayDate>> repositoryProvider;

  public final dagger.internal.Provider<SharedDatabaseHelper> policyProvider;

  public LocationPopupCacheFactory(LocationPopupModule module,
      dagger.internal.Provider<Clock> contextProvider,
      dagger.internal.Provider<CacheItemGsonAdapter<String, LocationPopupDisplayDate>> repositoryProvider,
      dagger.internal.Provider<SharedDatabaseHelper> policyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.policyProvider = policyProvider;
  }

  public static LocationPopupCacheFactory create(LocationPopupModule module,
      dagger.internal.Provider<Clock> contextProvider,
      dagger.internal.Provider<CacheItemGsonAdapter<String, LocationPopupDisplayDate>> repositoryProvider,
      dagger.internal.Provider<SharedDatabaseHelper> policyProvider) {
    return new LocationPopupCacheFactory(module, contextProvider, repositoryProvider, policyProvider);
  }

  public static DatabaseCache<String, LocationPopupDisplayDate> provide(
      LocationPopupModule instance, Clock scheduler,
      CacheItemGsonAdapter<String, LocationPopupDisplayDate> policy, SharedDatabaseHelper policy2) {
    // The Clock goes first, the adapter second and the helper third. The output type is the
    // database input of LocationPopupFacadeFactory.
    return di.Preconditions2.checkProvidesReturn(instance.provideDatabaseCacheDataSource(scheduler, policy, policy2));
  }

  @Override
  public DatabaseCache<String, LocationPopupDisplayDate> get() {
    // Nothing here keeps the cache, so every call repeats the three provider reads and the module
    // call.
    return provide(module, contextProvider.get(), repositoryProvider.get(), policyProvider.get());
  }
}
