/*
 * Supplies the data side of the my-places graph: a LocationsLoader over the locations repository,
 * a string-backed PlaceMapperImpl, and a MyPlacesViewModel assembled from these plus the flow
 * router, state and view-state lookups, analytics and a scheduler provider. It also builds a
 * RiderViewModelFactory from a map of ViewModel creators.
 */
package com.cydaza.rider.presentation.myplaces.home.injection

import androidx.lifecycle.ViewModel
import app.domain.geo.LocationsRepository
import app.favoritelocations.LocationsLoader
import app.favoritelocations.LocationsProvider
import app.members.MyPlacesViewModel
import app.myplaces.flow.AddPlaceFlowRouter
import app.state2.StateReader
import app.strings.StringProvider
import app.viewmodel.RiderViewModelFactory
import analytics2.AnalyticsTracker
import viewstate.ViewStateLookup
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import myplaces.PlaceMapper
import myplaces.PlaceMapperImpl
import scheduling.SchedulerProvider2

@Module
class MyPlacesDataModule {
    @Provides
    fun provideGetMyPlacesUseCase(locationsResource: LocationsRepository): LocationsProvider =
        LocationsLoader(locationsResource)

    @Provides
    fun provideMyPlacesMapper(resourcesProvider: StringProvider): PlaceMapper =
        PlaceMapperImpl(resourcesProvider)

    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ) = RiderViewModelFactory(creators)

    /**
     * The declared return type is ViewModel, so this binding answers plain ViewModel requests.
     * Named arguments map this provider's parameter names onto the constructor's differing ones,
     * for example resultStateLoader to resultLoader.
     */
    @Provides
    fun provideMyPlacesViewModel(
        getMyPlacesUseCase: LocationsProvider,
        myPlacesNavigator: AddPlaceFlowRouter,
        resultStateLoader: StateReader,
        analyticsService: AnalyticsTracker,
        viewStateLoader: ViewStateLookup,
        threadScheduler: SchedulerProvider2,
        placesMapper: PlaceMapper,
    ): ViewModel = MyPlacesViewModel(
        getMyPlacesUseCase = getMyPlacesUseCase,
        myPlacesNavigator = myPlacesNavigator,
        resultLoader = resultStateLoader,
        analyticsService = analyticsService,
        viewStateLoader = viewStateLoader,
        threadScheduler = threadScheduler,
        placesMapper = placesMapper
    )
}
