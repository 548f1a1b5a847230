/*
 * Builds the CacheDataSource of CallContext values keyed by String through
 * CallContextModule.provideCallContextCache. A Clock2, a SharedDatabaseHelper and a
 * CacheItemGsonAdapter are each held as a provider and fetched only when get runs. get hands them
 * to the static proxy, which calls the module and returns its result through
 * Preconditions2.checkProvidesReturn. The adapter's type matches what CallContextRepositoryFactory
 * returns.
 */
package app.di4;

import com.cydaza.rider.domain.calneria.CallContext;
import com.cydaza.rider.presentation.contact.injector.CallContextModule;

import app.cache.CacheDataSource;
import app.cache.SharedDatabaseHelper;
import app.injection.Clock2;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class CallContextCacheFactory implements c_2<CacheDataSource<String, CallContext>> {
  public final CallContextModule module;

  /**
   * Supplies the Clock2, which is passed to the module as its first argument under the name
   * storage.
   */
  public final Provider<Clock2> storageProvider;

  public final Provider<SharedDatabaseHelper> gatewayProvider;

  public final Provider<CacheItemGsonAdapter<String, CallContext>> repositoryProvider;

  public CallContextCacheFactory(CallContextModule module, Provider<Clock2> storageProvider,
      Provider<SharedDatabaseHelper> gatewayProvider,
      Provider<CacheItemGsonAdapter<String, CallContext>> repositoryProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.gatewayProvider = gatewayProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CacheDataSource<String, CallContext> get() {
    // Each call fetches all three providers anew and calls the module again; nothing is stored
    // between calls.
    return proxyProvideCallContextCache(module, storageProvider.get(), gatewayProvider.get(), repositoryProvider.get());
  }

  public static CallContextCacheFactory create(CallContextModule module,
      Provider<Clock2> storageProvider, Provider<SharedDatabaseHelper> gatewayProvider,
      Provider<CacheItemGsonAdapter<String, CallContext>> repositoryProvider) {
    return new CallContextCacheFactory(module, storageProvider, gatewayProvider, repositoryProvider);
  }

  public static CacheDataSource<String, CallContext> proxyProvideCallContextCache(
      CallContextModule instance, Clock2 storage, SharedDatabaseHelper gateway,
      CacheItemGsonAdapter<String, CallContext> repository) {
    return Preconditions2.checkProvidesReturn(instance.provideCallContextCache(storage, gateway, repository));
  }
}
