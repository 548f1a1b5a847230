/*
 * Supplies the CacheItemGsonAdapter<String, Host> by calling
 * HostResourceModule.providesDataSerializer(). get() and the static provideHostRepository share
 * that single path, and no providers are needed.
 */
package app.di12;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.admin.hostspanel.Host;
import com.cydaza.rider.injector.application.HostResourceModule;
import di.c_2;
import di.Preconditions2;

public final class HostRepositoryFactory implements c_2<CacheItemGsonAdapter<String, Host>> {
  public final HostResourceModule module;

  public HostRepositoryFactory(HostResourceModule module) {
    this.module = module;
  }

  @Override
  public CacheItemGsonAdapter<String, Host> get() {
    // Each call asks the module again, so whether a new adapter results depends on
    // providesDataSerializer.
    return provideHostRepository(module);
  }

  public static HostRepositoryFactory create(HostResourceModule module) {
    return new HostRepositoryFactory(module);
  }

  /**
   * The module's result is returned only after passing through Preconditions2.checkProvidesReturn.
   */
  public static CacheItemGsonAdapter<String, Host> provideHostRepository(HostResourceModule instance) {
    return Preconditions2.checkProvidesReturn(instance.providesDataSerializer());
  }
}
