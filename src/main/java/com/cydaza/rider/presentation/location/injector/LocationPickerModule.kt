/*
 * Wires the location picker's data layer: each provider wraps its injected sources in a concrete
 * implementation and returns it under its interface type. One ThreadScheduler dependency is handed
 * to the device-position, point-location and place-search objects. The Navigator2 from
 * provideActivityNavigator is consumed by provideResultHandler, so Dagger builds the navigator
 * before the presenter. No method carries a scope annotation, so Dagger calls a provider again for
 * each injection point and each one gets a fresh instance.
 */
package com.cydaza.rider.presentation.location.injector

import app.applink.AppLinkStore
import app.deviceposition.DevicePositionResource as DevicePositionSource
import app.domain.geo.LocationsRepository
import app.domain.geo.PointLocationRepository
import app.domain.geo.PointLocationRepositoryImpl
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.state2.StateWriter
import viewstate.ViewStateWriter
import com.cydaza.rider.presentation.location.LocationPickerActivity
import dagger.Module
import dagger.Provides
import devicePosition.DevicePositionSource as DevicePositionLocation
import devicePosition.DevicePositionRepository
import flavor.AppBuildResource
import here2.DeviceGeocoder
import place.search.PlaceSearchContract
import place.search.PlaceSearchUseCase
import place.search.SuggestedLocationsResource
import scheduling.SchedulerProvider2 as ThreadScheduler
import app.location.di.LocationPresenter

@Module
class LocationPickerModule {

    /**
     * Depends on LocationPickerActivity itself being available in the graph, not just a generic
     * activity type.
     */
    @Provides
    fun provideActivityNavigator(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: LocationPickerActivity
    ): Navigator2 {
        return NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)
    }

    @Provides
    fun provideDevicePosition(
        threadScheduler: ThreadScheduler,
        devicePositionResource: DevicePositionSource
    ): DevicePositionLocation {
        return DevicePositionRepository(threadScheduler, devicePositionResource)
    }

    @Provides
    fun provideLocation(
        locationsResource: LocationsRepository,
        hereResource: DeviceGeocoder,
        threadScheduler: ThreadScheduler
    ): PointLocationRepository {
        return PointLocationRepositoryImpl(locationsResource, hereResource, threadScheduler)
    }

    @Provides
    fun provideSuggestedLocations(
        threadScheduler: ThreadScheduler,
        suggestedLocationsResource: SuggestedLocationsResource,
        appBuildResource: AppBuildResource
    ): PlaceSearchContract {
        return PlaceSearchUseCase(threadScheduler, suggestedLocationsResource, appBuildResource)
    }

    /**
     * LocationPresenter is created here rather than by constructor injection. Each request gets a
     * new presenter paired with a newly built Navigator2.
     */
    @Provides
    fun provideResultHandler(
        resultStateSaver: StateWriter,
        activityNavigator: Navigator2
    ): LocationPresenter {
        return LocationPresenter(resultStateSaver, activityNavigator)
    }
}
