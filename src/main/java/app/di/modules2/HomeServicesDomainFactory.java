/*
 * Produces the HomeServiceRepository by joining a HomeServicesSource with a ReactiveCache of
 * PersistedHomeServiceID values in HomeServicesModule.provideHomeServicesResource. Its two input
 * types are exactly the outputs of HomeServicesDataSourceFactory and HomeServicesFacadeFactory.
 * Its output is the type taken by the use-case and presenter factories. get() pulls both inputs
 * and delegates to the static provide.
 */
package app.di.modules2;

import app.cache.ReactiveCache;
import app.homeservices.HomeServicesSource;
import com.cydaza.rider.domain.homeservices.HomeServiceRepository;
import com.cydaza.rider.domain.homeservices.PersistedHomeServiceID;
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule;

public final class HomeServicesDomainFactory implements di.c_2<HomeServiceRepository> {
  public final HomeServicesModule module;

  public final dagger.internal.Provider<HomeServicesSource> dataSourceProvider;

  public final dagger.internal.Provider<ReactiveCache<String, PersistedHomeServiceID>> cacheProvider;

  public HomeServicesDomainFactory(HomeServicesModule module,
      dagger.internal.Provider<HomeServicesSource> dataSourceProvider,
      dagger.internal.Provider<ReactiveCache<String, PersistedHomeServiceID>> cacheProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
  }

  public static HomeServicesDomainFactory create(HomeServicesModule module,
      dagger.internal.Provider<HomeServicesSource> dataSourceProvider,
      dagger.internal.Provider<ReactiveCache<String, PersistedHomeServiceID>> cacheProvider) {
    return new HomeServicesDomainFactory(module, dataSourceProvider, cacheProvider);
  }

  public static HomeServiceRepository provide(HomeServicesModule instance,
      HomeServicesSource policy,
      ReactiveCache<String, PersistedHomeServiceID> policy2) {
    // The source goes first and the cache second, the order provideHomeServicesResource declares.
    // The module's result passes through di.Preconditions2.checkProvidesReturn before it is
    // returned.
    return di.Preconditions2.checkProvidesReturn(instance.provideHomeServicesResource(policy, policy2));
  }

  @Override
  public HomeServiceRepository get() {
    return provide(module, dataSourceProvider.get(), cacheProvider.get());
  }
}
