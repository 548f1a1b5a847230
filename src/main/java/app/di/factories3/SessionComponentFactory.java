/*
 * Supplies a LocationDeleter by calling MyPlacesModule.providePlacesRepository with a scheduler
 * provider, a locations repository and a suggested-locations resource, in that order.
 * RepositoryFactory and ServiceFactory take the same three dependency types but call different
 * module methods. The get method resolves the providers on every call and delegates to the static
 * provideSession.
 */
package app.di.factories3;

import app.domain.geo.LocationsRepository;
import app.favoritelocations.LocationDeleter;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import place.search.SuggestedLocationsResource;

import scheduling.SchedulerProvider2;

public final class SessionComponentFactory implements c_2<LocationDeleter> {

  public final MyPlacesModule module;
  public final Provider<SchedulerProvider2> sessionProvider;
  public final Provider<LocationsRepository> userProvider;
  public final Provider<SuggestedLocationsResource> settingsProvider;

  public SessionComponentFactory(
      MyPlacesModule module,
      Provider<SchedulerProvider2> sessionProvider,
      Provider<LocationsRepository> userProvider,
      Provider<SuggestedLocationsResource> settingsProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LocationDeleter get() {
    // The providers are read in the order scheduler, repository, resource to match provideSession.
    // Because the three types differ, passing them in the wrong order is caught at compile time
    // rather than at run time.
    return provideSession(module, sessionProvider.get(), userProvider.get(), settingsProvider.get());
  }

  public static SessionComponentFactory create(
      MyPlacesModule module,
      Provider<SchedulerProvider2> sessionProvider,
      Provider<LocationsRepository> userProvider,
      Provider<SuggestedLocationsResource> settingsProvider) {
    return new SessionComponentFactory(module, sessionProvider, userProvider, settingsProvider);
  }

  public static LocationDeleter provideSession(
      MyPlacesModule instance, SchedulerProvider2 dict, LocationsRepository deleter, SuggestedLocationsResource configuration) {
    // Returns whatever Preconditions2.checkProvidesReturn yields for the module's result.
    return Preconditions2.checkProvidesReturn(instance.providePlacesRepository(dict, deleter, configuration));
  }
}
