/*
 * Turns a DatabaseCache<String, Host> into a ReactiveCache<String, Host>: get() obtains the
 * DatabaseCache from repositoryProvider and passes it to provideHostCache. That method calls
 * HostResourceModule.provideHostCache and returns the result through
 * Preconditions2.checkProvidesReturn.
 */
package app.di12;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import com.cydaza.rider.domain.admin.hostspanel.Host;
import com.cydaza.rider.injector.application.HostResourceModule;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class HostCacheFactory implements c_2<ReactiveCache<String, Host>> {
  public final HostResourceModule module;

  /**
   * Supplies the DatabaseCache<String, Host> that becomes the argument of the module's
   * provideHostCache; it is read anew on each get() call.
   */
  public final Provider<DatabaseCache<String, Host>> repositoryProvider;

  public HostCacheFactory(HostResourceModule module,
      Provider<DatabaseCache<String, Host>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReactiveCache<String, Host> get() {
    return provideHostCache(module, repositoryProvider.get());
  }

  public static HostCacheFactory create(HostResourceModule module,
      Provider<DatabaseCache<String, Host>> repositoryProvider) {
    return new HostCacheFactory(module, repositoryProvider);
  }

  public static ReactiveCache<String, Host> provideHostCache(HostResourceModule instance,
      DatabaseCache<String, Host> repository) {
    return Preconditions2.checkProvidesReturn(instance.provideHostCache(repository));
  }
}
