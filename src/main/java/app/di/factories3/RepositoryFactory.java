/*
 * Builds a LocationUpdater by taking a scheduler provider, a locations repository and a
 * suggested-locations resource from their providers and passing them to
 * MyPlacesModule.provideSuggestionsRepository. The get method and the static provideRepository
 * follow the same path, so code that already holds the three values can call provideRepository
 * directly, while create only wraps the constructor.
 */
package app.di.factories3;

import app.domain.geo.LocationsRepository;
import app.favoritelocations.LocationUpdater;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import place.search.SuggestedLocationsResource;

import scheduling.SchedulerProvider2;

public final class RepositoryFactory implements c_2<LocationUpdater> {

  public final MyPlacesModule module;
  public final Provider<SchedulerProvider2> userProvider;
  public final Provider<LocationsRepository> clientProvider;
  public final Provider<SuggestedLocationsResource> settingsProvider;

  public RepositoryFactory(
      MyPlacesModule module,
      Provider<SchedulerProvider2> userProvider,
      Provider<LocationsRepository> clientProvider,
      Provider<SuggestedLocationsResource> settingsProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LocationUpdater get() {
    // All three providers are resolved on every call, so whether callers share one LocationUpdater
    // or get a new one is decided by those providers and the module, not by this class.
    return provideRepository(module, userProvider.get(), clientProvider.get(), settingsProvider.get());
  }

  public static RepositoryFactory create(
      MyPlacesModule module,
      Provider<SchedulerProvider2> userProvider,
      Provider<LocationsRepository> clientProvider,
      Provider<SuggestedLocationsResource> settingsProvider) {
    return new RepositoryFactory(module, userProvider, clientProvider, settingsProvider);
  }

  public static LocationUpdater provideRepository(
      MyPlacesModule instance, SchedulerProvider2 bridge, LocationsRepository api, SuggestedLocationsResource data) {
    // The module's result goes through Preconditions2.checkProvidesReturn before it is returned,
    // and the parameter order here matches the provider order in the constructor.
    return Preconditions2.checkProvidesReturn(instance.provideSuggestionsRepository(bridge, api, data));
  }
}
