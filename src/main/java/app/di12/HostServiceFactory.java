/*
 * Produces a HostsManager by combining the reactive host cache with a PredefinedHostRepository.
 * get() reads repositoryProvider and then sourceProvider, and passes both to provideHostService.
 * That method calls HostResourceModule.provideHostRepository and returns the result through
 * Preconditions2.checkProvidesReturn.
 */
package app.di12;

import app.cache.ReactiveCache;
import admin2.HostsManager;
import admin2.PredefinedHostRepository;
import com.cydaza.rider.domain.admin.hostspanel.Host;
import com.cydaza.rider.injector.application.HostResourceModule;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class HostServiceFactory implements c_2<HostsManager> {
  public final HostResourceModule module;

  /**
   * Supplies the ReactiveCache<String, Host>, the same type HostCacheFactory provides.
   */
  public final Provider<ReactiveCache<String, Host>> repositoryProvider;

  /**
   * Supplies the PredefinedHostRepository, the type HostSourceFactory provides.
   */
  public final Provider<PredefinedHostRepository> sourceProvider;

  public HostServiceFactory(HostResourceModule module,
      Provider<ReactiveCache<String, Host>> repositoryProvider,
      Provider<PredefinedHostRepository> sourceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public HostsManager get() {
    // Neither dependency is cached here; each get() requests both again.
    return provideHostService(module, repositoryProvider.get(), sourceProvider.get());
  }

  public static HostServiceFactory create(HostResourceModule module,
      Provider<ReactiveCache<String, Host>> repositoryProvider,
      Provider<PredefinedHostRepository> sourceProvider) {
    return new HostServiceFactory(module, repositoryProvider, sourceProvider);
  }

  public static HostsManager provideHostService(HostResourceModule instance,
      ReactiveCache<String, Host> repository, PredefinedHostRepository source) {
    return Preconditions2.checkProvidesReturn(instance.provideHostRepository(repository, source));
  }
}
