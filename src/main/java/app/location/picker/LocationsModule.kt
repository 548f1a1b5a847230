/*
 * Dagger module that binds the location-picker interfaces to concrete classes and also includes
 * the banner module's bindings. The repository provider receives the distance calculator bound
 * below, and the router provider passes the navigators and view-state sink into
 * LocationSelectorNavigator.
 */
package app.location.picker

import addressselector.AddressSelectorRouter
import app.domain.geo.LocationsRepository
import app.favoritelocations.LocationRepository
import app.favoritelocations.NearbyLocationRepository
import app.di.modules2.BannerModule
import app.presentation.navigation.Navigator2
import app.myplaces.flow.PlaceFlowNavigation
import app.deviceposition.DevicePositionResource
import devicePosition.DevicePositionRepository
import devicePosition.DevicePositionSource
import app.journey.route.DistanceCalculator as DistanceCalculatorImpl
import routing.DistanceCalculator
import scheduling.SchedulerProvider2
import viewstate.ViewStateSink
import dagger.Module
import dagger.Provides

@Module(includes = [BannerModule::class])
class LocationsModule {

    /**
     * Builds the nearby repository from the scheduler, the locations source and the calculator.
     */
    @Provides
    fun provideLocationsRepository(
        threadScheduler: SchedulerProvider2,
        locationsResource: LocationsRepository,
        distanceCalculator: DistanceCalculator
    ): LocationRepository =
        NearbyLocationRepository(
            threadScheduler,
            locationsResource,
            distanceCalculator
        )

    /**
     * Unscoped, so each injection point gets a new calculator.
     */
    @Provides
    fun provideDistanceCalculator(): DistanceCalculator =
        DistanceCalculatorImpl()

    /**
     * Wraps the device position resource, together with the scheduler, in a repository.
     */
    @Provides
    fun provideDevicePositionRepository(
        threadScheduler: SchedulerProvider2,
        devicePositionResource: DevicePositionResource
    ): DevicePositionSource = DevicePositionRepository(threadScheduler, devicePositionResource)

    /**
     * Arguments are reordered to match the constructor: activity navigator, sink, then fragment
     * navigator.
     */
    @Provides
    fun provideLocationSelectorRouter(
        activityNavigator: Navigator2,
        fragmentNavigator: PlaceFlowNavigation,
        viewStateSaver: ViewStateSink
    ): AddressSelectorRouter = LocationSelectorNavigator(activityNavigator,  viewStateSaver,  fragmentNavigator)
}
