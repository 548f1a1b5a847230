package app.di4;

import com.cydaza.rider.data.calneria.CalneRiaPermissionsData;
import com.cydaza.rider.presentation.contact.injector.CalneRiaPermissionChangeModule;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import di.c_2;
import di.Preconditions2;

/**
 * Supplies the Gson adapter that CalneRiaPermissionCacheFactory takes as repository. The module
 * needs no inputs to build it.
 */
public final class CalneRiaPermissionRepositoryFactory implements c_2<CacheItemGsonAdapter<String, CalneRiaPermissionsData>> {
  public final CalneRiaPermissionChangeModule module;

  public CalneRiaPermissionRepositoryFactory(CalneRiaPermissionChangeModule module) {
    this.module = module;
  }

  @Override
  public CacheItemGsonAdapter<String, CalneRiaPermissionsData> get() {
    return proxyProvideCalneRiaPermissionRepository(module);
  }

  public static CalneRiaPermissionRepositoryFactory create(
      CalneRiaPermissionChangeModule module) {
    return new CalneRiaPermissionRepositoryFactory(module);
  }

  /**
   * Calls providesCalneRiaPermissionsDataSerializer, even though this method's name says
   * repository.
   */
  public static CacheItemGsonAdapter<String, CalneRiaPermissionsData> proxyProvideCalneRiaPermissionRepository(
      CalneRiaPermissionChangeModule instance) {
    return Preconditions2.checkProvidesReturn(instance.providesCalneRiaPermissionsDataSerializer());
  }
}
