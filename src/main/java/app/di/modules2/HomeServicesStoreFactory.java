/*
 * Builds the InMemoryCache of String-keyed PersistedHomeServiceID values from a Clock via
 * HomeServicesModule.provideInMemoryCacheDataSource. get() draws the Clock from contextProvider
 * and passes it to the static provide. The output type is the in-memory input of
 * HomeServicesFacadeFactory.
 */
package app.di.modules2;

import app.cache2.InMemoryCache;
import time.Clock;
import com.cydaza.rider.domain.homeservices.PersistedHomeServiceID;
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule;

public final class HomeServicesStoreFactory implements di.c_2<InMemoryCache<String, PersistedHomeServiceID>> {
  public final HomeServicesModule module;

  public final dagger.internal.Provider<Clock> contextProvider;

  public HomeServicesStoreFactory(HomeServicesModule module,
      dagger.internal.Provider<Clock> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static HomeServicesStoreFactory create(HomeServicesModule module,
      dagger.internal.Provider<Clock> contextProvider) {
    return new HomeServicesStoreFactory(module, contextProvider);
  }

  public static InMemoryCache<String, PersistedHomeServiceID> provide(  HomeServicesModule instance, Clock scheduler) {
    return di.Preconditions2.checkProvidesReturn(instance.provideInMemoryCacheDataSource(scheduler));
  }

  @Override
  public InMemoryCache<String, PersistedHomeServiceID> get() {
    // No value is kept, so each call asks the module for the cache again.
    return provide(module, contextProvider.get());
  }
}
