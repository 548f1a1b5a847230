/*
 * Supplies the presenter that the activity component maps to MyPlaceDetailFragment, built by
 * AddOrUpdatePlaceFlowPresenterModule.provideAddOrUpdatePlacePresenter from ten dependencies. The
 * component creates one instance through create, holding the module and the ten upstream
 * providers. Each get() pulls a value from every provider in field order and hands them to the
 * static provide, which calls the module. Nothing is cached, so every get() means ten upstream
 * lookups and one module call.
 */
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
 * Holds providers rather than values, so dependencies are resolved at each get() and not when the
 * factory is built; every field is final and set only by the constructor.
 */
public final class ActionPresenterFactory implements di.c_2<BasePresenter2<?>> {
  /**
   * provide calls a method on this module, so a null module would only fail when get() runs.
   */
  public final AddOrUpdatePlaceFlowPresenterModule module;

  public final dagger.internal.Provider<MyPlaceDetailNavigator> myPlaceDetailNavigatorProvider;

  public final dagger.internal.Provider<PlaceFlowNavigation> placeFlowNavigationProvider;

  public final dagger.internal.Provider<StateReader> stateReaderProvider;

  public final dagger.internal.Provider<ViewStateLookup> viewStateLookupProvider;

  public final dagger.internal.Provider<PointLocationRepository> pointLocationRepositoryProvider;

  public final dagger.internal.Provider<LocationPersister> locationPersisterProvider;

  public final dagger.internal.Provider<LocationDeleter> locationDeleterProvider;

  public final dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * A provider like the other fields; get() calls stringProvider.get() to obtain the
   * StringProvider value itself.
   */
  public final dagger.internal.Provider<StringProvider> stringProvider;

  public final dagger.internal.Provider<LocationUpdater> locationUpdaterProvider;

  /**
   * Stores the given references as they are and invokes no provider, so a null passed in is only
   * noticed when get() dereferences it.
   */
  public ActionPresenterFactory(AddOrUpdatePlaceFlowPresenterModule module,
      dagger.internal.Provider<MyPlaceDetailNavigator> myPlaceDetailNavigatorProvider,
      dagger.internal.Provider<PlaceFlowNavigation> placeFlowNavigationProvider,
      dagger.internal.Provider<StateReader> stateReaderProvider,
      dagger.internal.Provider<ViewStateLookup> viewStateLookupProvider,
      dagger.internal.Provider<PointLocationRepository> pointLocationRepositoryProvider,
      dagger.internal.Provider<LocationPersister> locationPersisterProvider,
      dagger.internal.Provider<LocationDeleter> locationDeleterProvider,
      dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider,
      dagger.internal.Provider<StringProvider> stringProvider,
      dagger.internal.Provider<LocationUpdater> locationUpdaterProvider) {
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

  /**
   * The argument order here must match provide's parameter list; each call re-reads all ten
   * providers, so upstream factories also run again.
   */
  @Override
  public BasePresenter2<?> get() {
    return provide(module, myPlaceDetailNavigatorProvider.get(), placeFlowNavigationProvider.get(), stateReaderProvider.get(), viewStateLookupProvider.get(), pointLocationRepositoryProvider.get(), locationPersisterProvider.get(), locationDeleterProvider.get(), analyticsTrackerProvider.get(), stringProvider.get(), locationUpdaterProvider.get());
  }

  /**
   * Only wraps the constructor and adds no checks; the component calls it once while initializing
   * its second step.
   */
  public static ActionPresenterFactory create(AddOrUpdatePlaceFlowPresenterModule module,
      dagger.internal.Provider<MyPlaceDetailNavigator> myPlaceDetailNavigatorProvider,
      dagger.internal.Provider<PlaceFlowNavigation> placeFlowNavigationProvider,
      dagger.internal.Provider<StateReader> stateReaderProvider,
      dagger.internal.Provider<ViewStateLookup> viewStateLookupProvider,
      dagger.internal.Provider<PointLocationRepository> pointLocationRepositoryProvider,
      dagger.internal.Provider<LocationPersister> locationPersisterProvider,
      dagger.internal.Provider<LocationDeleter> locationDeleterProvider,
      dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider,
      dagger.internal.Provider<StringProvider> stringProvider,
      dagger.internal.Provider<LocationUpdater> locationUpdaterProvider) {
    return new ActionPresenterFactory(module, myPlaceDetailNavigatorProvider, placeFlowNavigationProvider, stateReaderProvider, viewStateLookupProvider, pointLocationRepositoryProvider, locationPersisterProvider, locationDeleterProvider, analyticsTrackerProvider, stringProvider, locationUpdaterProvider);
  }

  /**
   * Some parameters are renamed, such as resultStateStore for the StateReader and updateLocations
   * for the LocationPersister, but each value keeps its position when passed to the module. The
   * module's result then goes through di.Preconditions2.checkProvidesReturn and is returned as a
   * wildcard-typed presenter.
   */
  public static BasePresenter2<?> provide(AddOrUpdatePlaceFlowPresenterModule instance,
      MyPlaceDetailNavigator detailFlowNavigator, PlaceFlowNavigation placeFlowNavigator,
      StateReader resultStateStore, ViewStateLookup viewStateLookup,
      PointLocationRepository locationsRepository, LocationPersister updateLocations,
      LocationDeleter locationDeleter, AnalyticsTracker analyticsTracker,
      StringProvider stringProvider, LocationUpdater locationUpdater) {
    return di.Preconditions2.checkProvidesReturn(instance.provideAddOrUpdatePlacePresenter(detailFlowNavigator, placeFlowNavigator, resultStateStore, viewStateLookup, locationsRepository, updateLocations, locationDeleter, analyticsTracker, stringProvider, locationUpdater));
  }
}
