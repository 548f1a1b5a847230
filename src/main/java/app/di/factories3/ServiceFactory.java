/*
 * Supplies a LocationPersister by calling MyPlacesModule.provideLocationsDataSource with a
 * locations repository, a scheduler provider and a suggested-locations resource. The get method
 * resolves the three providers and forwards them to the static provideService, which callers that
 * already hold the values can use directly.
 */
package app.di.factories3;

import app.domain.geo.LocationsRepository;
import app.favoritelocations.LocationPersister;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import place.search.SuggestedLocationsResource;

import scheduling.SchedulerProvider2;

public final class ServiceFactory implements c_2<LocationPersister> {

  public final MyPlacesModule module;
  public final Provider<LocationsRepository> clientProvider;
  public final Provider<SchedulerProvider2> userProvider;
  public final Provider<SuggestedLocationsResource> settingsProvider;

  public ServiceFactory(
      MyPlacesModule module,
      Provider<LocationsRepository> clientProvider,
      Provider<SchedulerProvider2> userProvider,
      Provider<SuggestedLocationsResource> settingsProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LocationPersister get() {
    // The order here is repository first and scheduler second, the reverse of RepositoryFactory
    // and SessionComponentFactory. The constructor, create and provideService all keep this order.
    return provideService(module, clientProvider.get(), userProvider.get(), settingsProvider.get());
  }

  public static ServiceFactory create(
      MyPlacesModule module,
      Provider<LocationsRepository> clientProvider,
      Provider<SchedulerProvider2> userProvider,
      Provider<SuggestedLocationsResource> settingsProvider) {
    return new ServiceFactory(module, clientProvider, userProvider, settingsProvider);
  }

  public static LocationPersister provideService(
      MyPlacesModule instance, LocationsRepository api, SchedulerProvider2 data, SuggestedLocationsResource session) {
    // The module result passes through Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(instance.provideLocationsDataSource(api, data, session));
  }
}
