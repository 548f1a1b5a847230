/*
 * Declares Dagger bindings for the place detail feature: the navigator, plus delete, update,
 * point-lookup and save components. Each component is built from the locations repository and a
 * scheduler provider, with either the suggested-locations resource or the device geocoder as the
 * third dependency. None of the methods carries a scope annotation, so Dagger builds a new
 * instance for each injection.
 */
package app.di.factories3

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.Provides
import app.favoritelocations.LocationDeleter
import app.favoritelocations.LocationPersister
import app.favoritelocations.LocationRemover
import app.favoritelocations.LocationSaver
import app.favoritelocations.LocationUpdateUseCase
import app.favoritelocations.LocationUpdater
import app.domain.geo.LocationsRepository
import app.domain.geo.PointLocationRepository
import app.domain.geo.PointLocationRepositoryImpl
import here2.DeviceGeocoder
import navigation.Navigator
import scheduling.SchedulerProvider2 as SchedulerProvider
import place.search.SuggestedLocationsResource
import viewstate.ViewStateSink

@Module
@StabilityInferred(parameters = 1)
class MyPlacesModule {

    @Provides
    fun provideNavigator(
        viewStateSaver: ViewStateSink,
        activityNavigator: Navigator
    ): MyPlaceDetailNavigator = MyPlaceDetailNavigator(viewStateSaver, activityNavigator)

    @Provides
    fun providePlacesRepository(
        threadScheduler: SchedulerProvider,
        locationsResource: LocationsRepository,
        suggestedLocationsResource: SuggestedLocationsResource
    ): LocationDeleter = LocationRemover(locationsResource, threadScheduler, suggestedLocationsResource)

    @Provides
    fun provideSuggestionsRepository(
        threadScheduler: SchedulerProvider,
        locationsResource: LocationsRepository,
        suggestedLocationsResource: SuggestedLocationsResource
    ): LocationUpdater = LocationUpdateUseCase(locationsResource, threadScheduler, suggestedLocationsResource)

    /**
     * This binding takes DeviceGeocoder instead of the suggested-locations resource.
     */
    @Provides
    fun provideHereLocationSource(
        locationsResource: LocationsRepository,
        hereResource: DeviceGeocoder,
        threadScheduler: SchedulerProvider
    ): PointLocationRepository = PointLocationRepositoryImpl(locationsResource, hereResource, threadScheduler)

    /**
     * LocationSaver takes the scheduler as its first argument, unlike the other constructors here,
     * so the arguments must follow each constructor's own order.
     */
    @Provides
    fun provideLocationsDataSource(
        locationsResource: LocationsRepository,
        threadScheduler: SchedulerProvider,
        suggestedLocationsResource: SuggestedLocationsResource
    ): LocationPersister = LocationSaver(threadScheduler, locationsResource, suggestedLocationsResource)
}
