/*
 * Supplies the objects behind a choose-location-on-map presenter as unscoped Dagger providers, so
 * each injection builds fresh instances. The activity navigator is built from the activity,
 * app-link store and view-state writer. It is then wrapped in a MapNavigator together with the
 * view-state and result-state writers. That MapNavigator feeds the presenter. The distance
 * calculator feeds a NearbyLocationRepository. The device-position and point-location providers
 * wrap their sources. SchedulerProvider2 is passed into several of these objects, and they all
 * meet in providePresenter.
 */
package com.cydaza.rider.presentation.suggestions.map.injector

import analytics2.AnalyticsTracker
import app.applink.AppLinkStore
import com.cydaza.rider.presentation.suggestions.map.ChooseLocationFromMapActivity
import dagger.Module
import dagger.Provides
import devicePosition.DevicePositionRepository
import deviceposition.GetDevicePositionUseCase
import app.favoritelocations.LocationRepository
import app.favoritelocations.NearbyLocationRepository
import app.domain.geo.LocationsRepository
import app.domain.geo.PointLocationRepository
import app.domain.geo.PointLocationRepositoryImpl
import here2.DeviceGeocoder
import mapnavigation.MapNavigator
import mapnavigation.MapNavigatorImpl
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.velsaLin.ChooseLocationFromMapPresenter
import app.deviceposition.DevicePositionResource as DevicePositionSource
import app.journey.route.DistanceCalculator as DefaultDistanceCalculator
import routing.DistanceCalculator
import scheduling.SchedulerProvider2
import app.state2.StateReader
import app.state2.StateWriter
import app.strings.StringProvider
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import viewstate.ViewStateWriter

@Module
class ChooseLocationFromMapModule {

  /**
   * Requires a ChooseLocationFromMapActivity binding; the activity is passed first to
   * NavigatorImpl, followed by the link store and view-state writer.
   */
  @Provides
  fun provideActivityNavigator(
    appLinkStateSaver: AppLinkStore,
    publicViewStateSaver: ViewStateWriter,
    activity: ChooseLocationFromMapActivity
  ): Navigator2 =
    NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)

  /**
   * The constructor call passes its arguments by position, in an order that differs from this
   * method's parameters. Reordering either list changes which dependency lands in which
   * constructor slot.
   */
  @Provides
  fun providePresenter(
    checkForDuplicateFavouritesUseCase: LocationRepository,
    resourcesProvider: StringProvider,
    getDevicePosition: GetDevicePositionUseCase,
    getLocationUseCase: PointLocationRepository,
    navigator: MapNavigator,
    analyticsService: AnalyticsTracker,
    viewStateLoader: ViewStateLookup,
    resultLoader: StateReader,
    threadScheduler: SchedulerProvider2
  ): ChooseLocationFromMapPresenter =
    ChooseLocationFromMapPresenter(
      getDevicePosition,
      checkForDuplicateFavouritesUseCase,
      resourcesProvider,
      resultLoader,
      getLocationUseCase,
      analyticsService,
      navigator,
      viewStateLoader,
      threadScheduler
    )

  /**
   * Builds the LocationRepository the presenter receives from the shared scheduler, the locations
   * repository and the distance calculator provided below.
   */
  @Provides
  fun provideCheckForDuplicateFavouritesUseCase(
    threadScheduler: SchedulerProvider2,
    locationsResource: LocationsRepository,
    distanceCalculator: DistanceCalculator
  ): LocationRepository =
    NearbyLocationRepository(threadScheduler, locationsResource, distanceCalculator)

  /**
   * Combines the activity navigator with both the view-state sink and the result-state writer.
   * Navigation from the map screen can therefore store both kinds of state.
   */
  @Provides
  fun provideMapNavigator(
    activityNavigator: Navigator2,
    viewStateSaver: ViewStateSink,
    resultStateSaver: StateWriter
  ): MapNavigator =
    MapNavigatorImpl(activityNavigator, viewStateSaver, resultStateSaver)

  /**
   * Binds the routing DistanceCalculator type to the app's default implementation, imported under
   * an alias; it takes no dependencies.
   */
  @Provides
  fun provideDistanceCalculator(): DistanceCalculator =
    DefaultDistanceCalculator()

  /**
   * The constructor takes the scheduler first, the reverse of this method's parameter order.
   */
  @Provides
  fun provideDevicePositionUseCase(
    devicePositionResource: DevicePositionSource,
    threadScheduler: SchedulerProvider2
  ): GetDevicePositionUseCase =
    DevicePositionRepository(threadScheduler, devicePositionResource)

  /**
   * Geocoding through DeviceGeocoder is combined with the locations repository; the scheduler is
   * passed last.
   */
  @Provides
  fun provideGetLocationUseCase(
    locationsResource: LocationsRepository,
    hereResource: DeviceGeocoder,
    threadScheduler: SchedulerProvider2
  ): PointLocationRepository =
    PointLocationRepositoryImpl(locationsResource, hereResource, threadScheduler)
}
