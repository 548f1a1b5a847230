package com.cydaza.rider.presentation.myplaces.addorupdate.injection;

import app.di.factories3.MyPlaceDetailNavigator;
import app.domain.geo.PointLocationRepository;
import app.favoritelocations.LocationDeleter;
import app.favoritelocations.LocationPersister;
import app.favoritelocations.LocationUpdater;
import app.myplaces.flow.PlaceFlowNavigation;
import app.presentation.base.BasePresenter2;
import app.state2.StateReader;
import app.strings.StringProvider;
import analytics2.AnalyticsTracker;
import viewstate.ViewStateLookup;

/**
 * Builds the add-or-update presenter from the module plus ten providers. Every get() resolves all
 * ten again and calls provideAddOrUpdatePlacePresenter anew, and nothing is cached.
 */
public final class ActionPresenterFactory implements gg0.c_2<BasePresenter2<?>> {
  public final AddOrUpdatePlaceFlowPresenterModule module;

  public final gg0.f<MyPlaceDetailNavigator> myPlaceDetailNavigatorProvider;

  public final gg0.f<PlaceFlowNavigation> placeFlowNavigationProvider;

  public final gg0.f<StateReader> stateReaderProvider;

  public final gg0.f<ViewStateLookup> viewStateLookupProvider;

  public final gg0.f<PointLocationRepository> pointLocationRepositoryProvider;

  public final gg0.f<LocationPersister> locationPersisterProvider;

  public final gg0.f<LocationDeleter> locationDeleterProvider;

  public final gg0.f<AnalyticsTracker> analyticsTrackerProvider;

  public final gg0.f<StringProvider> stringProvider;

  public final gg0.f<LocationUpdater> locationUpdaterProvider;

  /**
   * Arguments keep the same order in the constructor, create and provide. Each provider has a
   * distinct type argument, so a swapped pair fails to compile rather than miswiring.
   */
  public ActionPresenterFactory(AddOrUpdatePlaceFlowPresenterModule module,
      gg0.f<MyPlaceDetailNavigator> myPlaceDetailNavigatorProvider,
      gg0.f<PlaceFlowNavigation> placeFlowNavigationProvider,
      gg0.f<StateReader> stateReaderProvider,
      gg0.f<ViewStateLookup> viewStateLookupProvider,
      gg0.f<PointLocationRepository> pointLocationRepositoryProvider,
      gg0.f<LocationPersister> locationPersisterProvider,
      gg0.f<LocationDeleter> locationDeleterProvider,
      gg0.f<AnalyticsTracker> analyticsTrackerProvider,
      gg0.f<StringProvider> stringProvider,
      gg0.f<LocationUpdater> locationUpdaterProvider) {
    this.module = module;
    this.myPlaceDetailNavigatorProvider = myPlaceDetailNavigatorProvider;
    this.placeFlowNavigationProvider = placeFlowNavigationProvider;
    this.stateReaderProvider = stateReaderProvider;
    this.viewStateLookupProvider = viewStateLookupProvider;
    this.pointLocationRepositoryProvider = pointLocationRepositoryProvider;
    this.locationPersisterProvider = locationPersisterProvider;
    this.locationDeleterProvider = locationDeleterProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.stringProvider = stringProvider;
    this.locationUpdaterProvider = locationUpdaterProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    // Every provider is resolved in this one call, so any provider whose get() throws stops the
    // presenter from being built.
    return provide(module, myPlaceDetailNavigatorProvider.get(), placeFlowNavigationProvider.get(), stateReaderProvider.get(), viewStateLookupProvider.get(), pointLocationRepositoryProvider.get(), locationPersisterProvider.get(), locationDeleterProvider.get(), analyticsTrackerProvider.get(), stringProvider.get(), locationUpdaterProvider.get());
  }

  public static ActionPresenterFactory create(AddOrUpdatePlaceFlowPresenterModule module,
      gg0.f<MyPlaceDetailNavigator> myPlaceDetailNavigatorProvider,
      gg0.f<PlaceFlowNavigation> placeFlowNavigationProvider,
      gg0.f<StateReader> stateReaderProvider,
      gg0.f<ViewStateLookup> viewStateLookupProvider,
      gg0.f<PointLocationRepository> pointLocationRepositoryProvider,
      gg0.f<LocationPersister> locationPersisterProvider,
      gg0.f<LocationDeleter> locationDeleterProvider,
      gg0.f<AnalyticsTracker> analyticsTrackerProvider,
      gg0.f<StringProvider> stringProvider,
      gg0.f<LocationUpdater> locationUpdaterProvider) {
    return new ActionPresenterFactory(module, myPlaceDetailNavigatorProvider, placeFlowNavigationProvider, stateReaderProvider, viewStateLookupProvider, pointLocationRepositoryProvider, locationPersisterProvider, locationDeleterProvider, analyticsTrackerProvider, stringProvider, locationUpdaterProvider);
  }

  /**
   * StateReader arrives as resultStateStore, PointLocationRepository as locationsRepository and
   * LocationPersister as updateLocations. Wiring follows the types, not these names.
   */
  public static BasePresenter2<?> provide(AddOrUpdatePlaceFlowPresenterModule instance,
      MyPlaceDetailNavigator detailFlowNavigator, PlaceFlowNavigation placeFlowNavigator,
      StateReader resultStateStore, ViewStateLookup viewStateLookup,
      PointLocationRepository locationsRepository, LocationPersister updateLocations,
      LocationDeleter locationDeleter, AnalyticsTracker analyticsTracker,
      StringProvider stringProvider, LocationUpdater locationUpdater) {
    return gg0.e_2.e(instance.provideAddOrUpdatePlacePresenter(detailFlowNavigator, placeFlowNavigator, resultStateStore, viewStateLookup, locationsRepository, updateLocations, locationDeleter, analyticsTracker, stringProvider, locationUpdater));
  }
}
