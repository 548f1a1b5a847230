/*
 * Supplies the CacheItemGsonAdapter for String keys and PersistedHomeServiceID values by calling
 * HomeServicesModule.providesDataSerializer with no inputs. HomeServicesCacheFactory consumes this
 * adapter type.
 */
package app.di.modules2;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.homeservices.PersistedHomeServiceID;
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule;

public final class HomeServicesRepositoryFactory implements di.c_2<CacheItemGsonAdapter<String, PersistedHomeServiceID>> {
  public final HomeServicesModule module;

  public HomeServicesRepositoryFactory(HomeServicesModule module) {
    this.module = module;
  }

  public static HomeServicesRepositoryFactory create(HomeServicesModule module) {
    return new HomeServicesRepositoryFactory(module);
  }

  /**
   * Needs nothing but the module, so get() has no providers to read. The result passes through
   * di.Preconditions2.checkProvidesReturn.
   */
  public static CacheItemGsonAdapter<String, PersistedHomeServiceID> provide(HomeServicesModule instance) {
    return di.Preconditions2.checkProvidesReturn(instance.providesDataSerializer());
  }

  @Override
  public CacheItemGsonAdapter<String, PersistedHomeServiceID> get() {
    return provide(module);
  }
}
