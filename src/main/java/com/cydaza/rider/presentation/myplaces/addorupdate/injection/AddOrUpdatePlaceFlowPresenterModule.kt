/*
 * Builds the presenters of the add-or-update-place flow: the place name step, the place detail
 * step and the suggestions step. Each provider only forwards its parameters to a presenter
 * constructor, so the real work is what Dagger must resolve. Navigation objects come from the
 * navigation module, and repositories and use cases come from the included modules or the
 * UserComponent dependency. The parameter names differ from their types, and Dagger matches by
 * type alone.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.injection

import app.presentation.base.BasePresenter2
import app.myplaces.flow.PlaceFlowNavigation
import app.myplaces.placename.PlaceNamePresenter
import app.myplaces.suggestions.SuggestionsPresenter
import app.di.factories3.MyPlaceDetailNavigator
import app.di.factories3.MyPlaceDetailPresenter
import app.di.factories3.MyPlacesModule
import app.domain.geo.PointLocationRepository
import app.favoritelocations.LocationDeleter
import app.favoritelocations.LocationPersister
import app.favoritelocations.LocationRepository
import app.favoritelocations.LocationUpdater
import app.myplaces.flow.AddPlaceFlowRouter
import app.state2.StateReader
import app.state2.StateWriter
import app.strings.StringProvider
import addressselector.AddressSelectorRouter
import analytics2.AnalyticsTracker
import devicePosition.DevicePositionSource
import journey.creation.NordaVanUIValueProvider
import place.search.PlaceSearchContract
import scheduling.SchedulerProvider2
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import app.location.picker.LocationsModule as BindingModule
import dagger.Module
import dagger.Provides

/**
 * Included modules add their bindings to any component that installs this module.
 */
@Module(
    includes = [
        BindingModule::class,
        MyPlacesModule::class
    ]
)
class AddOrUpdatePlaceFlowPresenterModule {

    /**
     * PlaceNamePresenter takes the view state lookup first and the navigation second, the reverse
     * of this method's parameter order.
     */
    @Provides
    fun provideMyPlacesFragmentPresenter(
        myPlacesFragmentNavigator: PlaceFlowNavigation,
        viewStateLoader: ViewStateLookup,
    ): BasePresenter2<*> = PlaceNamePresenter(viewStateLoader, myPlacesFragmentNavigator)


    /**
     * Arguments go through in parameter order, and the presenter receives both the detail-specific
     * MyPlaceDetailNavigator and the flow-wide PlaceFlowNavigation.
     */
    @Provides
    fun provideAddOrUpdatePlacePresenter(
        navigator: MyPlaceDetailNavigator,
        myPlacesNavigator: PlaceFlowNavigation,
        resultStateLoader: StateReader,
        viewStateLoader: ViewStateLookup,
        getLocationUseCase: PointLocationRepository,
        addUserLocationUseCase: LocationPersister,
        deleteUserLocationUseCase: LocationDeleter,
        analyticsService: AnalyticsTracker,
        resourcesProvider: StringProvider,
        updateUserLocationUseCase: LocationUpdater
    ): BasePresenter2<*> = MyPlaceDetailPresenter(
        navigator,
        myPlacesNavigator,
        resultStateLoader,
        viewStateLoader,
        getLocationUseCase,
        addUserLocationUseCase,
        deleteUserLocationUseCase,
        analyticsService,
        resourcesProvider,
        updateUserLocationUseCase
    )

    /**
     * The constructor order differs from the parameter order: getSuggestionsUseCase comes before
     * getDevicePosition, suggestionsNavigator comes after resultStateSaver, and threadScheduler
     * comes last. Reordering these parameters does no harm, but the call must follow
     * SuggestionsPresenter's own order.
     */
    @Provides
    fun provideSuggestionsPresenter(
        checkForDuplicateFavouritesUseCase: LocationRepository,
        myPlacesNavigator: PlaceFlowNavigation,
        myPlacesActivityNavigator: AddPlaceFlowRouter,
        getDevicePosition: DevicePositionSource,
        getSuggestionsUseCase: PlaceSearchContract,
        getNordaVanUIUseCase: NordaVanUIValueProvider,
        suggestionsNavigator: AddressSelectorRouter,
        resultStateLoader: StateReader,
        resultStateSaver: StateWriter,
        viewStateLoader: ViewStateLookup,
        threadScheduler: SchedulerProvider2,
        viewStateSaver: ViewStateSink,
        resourcesProvider: StringProvider
    ): BasePresenter2<*> = SuggestionsPresenter(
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
        resourcesProvider,
        threadScheduler
    )
}
