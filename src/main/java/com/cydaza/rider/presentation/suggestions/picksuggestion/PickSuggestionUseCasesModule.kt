/*
 * Provides the presenter and use cases for the suggestions list within the pick-suggestion
 * activity, and includes PickSuggestionModule. The distance calculator, scheduler and locations
 * repository feed a NearbyLocationRepository. Navigator2 and the view-state sink build an
 * AddPlaceFlowRouter. The activity's fragment manager drives FragmentPlaceFlowNavigation. All of
 * these, with state readers and writers, are passed into a SuggestionsViewModel exposed as
 * BasePresenter2<*>.
 */
package com.cydaza.rider.presentation.suggestions.picksuggestion

import analytics2.AnalyticsTracker
import dagger.Module
import dagger.Provides
import devicePosition.DevicePositionRepository
import deviceposition.GetDevicePositionUseCase
import app.favoritelocations.LocationRepository
import app.favoritelocations.NearbyLocationRepository
import app.domain.geo.LocationsRepository
import journey.creation.NordaVanUIValueProvider
import app.myplaces.flow.AddPlaceFlowRouter
import app.myplaces.flow.FragmentPlaceFlowNavigation
import app.myplaces.flow.PlaceFlowNavigation
import app.presentation.navigation.Navigator2
import place.search.PlaceSearchContract
import app.deviceposition.DevicePositionResource as DevicePositionSource
import app.presentation.base.BasePresenter2
import app.journey.route.DistanceCalculator as DefaultDistanceCalculator
import routing.DistanceCalculator
import scheduling.SchedulerProvider2
import app.state2.StateReader
import app.state2.StateWriter
import app.strings.StringProvider
import suggestions.PickSuggestionModule
import app.suggestions.pick.PickSuggestionNavigator as SuggestionsNavigator
import app.suggestions.pick.SuggestionsViewModel
import viewstate.ViewStateLookup
import viewstate.ViewStateSink

@Module(includes = [(PickSuggestionModule::class)])
class PickSuggestionUseCasesModule {

  /**
   * Built the same way as in ChooseLocationFromMapModule: scheduler, locations repository and
   * distance calculator.
   */
  @Provides
  fun provideCheckForDuplicateFavouritesUseCase(
    threadScheduler: SchedulerProvider2,
    locationsResource: LocationsRepository,
    distanceCalculator: DistanceCalculator
  ): LocationRepository =
    NearbyLocationRepository(threadScheduler, locationsResource, distanceCalculator)

  @Provides
  fun provideMyPlacesActivityNavigator(
    activityNavigator: Navigator2,
    viewStateSaver: ViewStateSink
  ): AddPlaceFlowRouter = AddPlaceFlowRouter(activityNavigator, viewStateSaver)

  /**
   * The view model is bound as BasePresenter2<*>, not under its own type, so it is requested
   * through that base type. Arguments go by position, and suggestions and device position appear
   * in a different order than the parameters.
   */
  @Provides
  fun providePresenter(
    checkForDuplicateFavouritesUseCase: LocationRepository,
    myPlacesNavigator: PlaceFlowNavigation,
    myPlacesActivityNavigator: AddPlaceFlowRouter,
    getDevicePosition: GetDevicePositionUseCase,
    getSuggestionsUseCase: PlaceSearchContract,
    getNordaVanUIUseCase: NordaVanUIValueProvider,
    suggestionsNavigator: SuggestionsNavigator,
    resultStateLoader: StateReader,
    resultStateSaver: StateWriter,
    viewStateLoader: ViewStateLookup,
    viewStateSaver: ViewStateSink,
    threadScheduler: SchedulerProvider2,
    resourcesProvider: StringProvider,
    analyticsService: AnalyticsTracker
  ): BasePresenter2<*> =
    SuggestionsViewModel(
      checkForDuplicateFavouritesUseCase,
      myPlacesNavigator,
      myPlacesActivityNavigator,
      getSuggestionsUseCase,
      getDevicePosition,
      getNordaVanUIUseCase,
      resultStateLoader,
      resultStateSaver,
      suggestionsNavigator,
      viewStateLoader,
      viewStateSaver,
      threadScheduler,
      resourcesProvider,
      analyticsService
    )

  /**
   * No dependencies; binds the routing interface to the aliased default implementation.
   */
  @Provides
  fun provideDistanceCalculator(): DistanceCalculator =
    DefaultDistanceCalculator()

  /**
   * Parameters arrive scheduler first, matching the constructor's order.
   */
  @Provides
  fun provideDevicePositionUseCase(
    threadScheduler: SchedulerProvider2,
    devicePositionResource: DevicePositionSource
  ): GetDevicePositionUseCase =
    DevicePositionRepository(threadScheduler, devicePositionResource)

  /**
   * The activity's supportFragmentManager is read directly here rather than through the
   * FragmentManager binding. For one activity, it is the same instance.
   */
  @Provides
  fun provideMyPlacesNavigator(
    viewStateSaver: ViewStateSink,
    resultStateSaver: StateWriter,
    activity: PickSuggestionActivity
  ): PlaceFlowNavigation =
    FragmentPlaceFlowNavigation(activity.supportFragmentManager, viewStateSaver, resultStateSaver)
}
