/*
 * Supplies the view models for the location screens and a factory keyed by view model class. The
 * first view model receives place search, device position, remote settings, permission and
 * scheduler dependencies. The second receives point-location, device position, permission and
 * analytics dependencies. Because the factory's map holds Provider values, each view model is
 * constructed only when get is called on its provider.
 */
package com.cydaza.rider.presentation.location.injector

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.domain.geo.PointLocationRepository
import app.locationpicker.map.LocationViewModel
import app.remotesettings2.RemoteSettingsReader
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.permission.PermissionRequester
import dagger.Module
import dagger.Provides
import devicePosition.DevicePositionSource as DevicePositionLocation
import javax.inject.Provider
import location.list.PickSuggestionViewModel
import place.search.PlaceSearchContract
import scheduling.SchedulerProvider2 as ThreadScheduler

@Module
class LocationViewModelModule {

    @Provides
    fun provideSuggestedLocationsViewModel(
        getSuggestedLocations: PlaceSearchContract,
        getDevicePosition: DevicePositionLocation,
        getRemoteSettingsUseCase: RemoteSettingsReader,
        permissionCheckerUseCase: PermissionRequester,
        threadScheduler: ThreadScheduler
    ): ViewModel {
        return PickSuggestionViewModel(
            getSuggestedLocations = getSuggestedLocations,
            getDevicePosition = getDevicePosition,
            getRemoteSettingsUseCase = getRemoteSettingsUseCase,
            permissionCheckerUseCase = permissionCheckerUseCase,
            threadScheduler = threadScheduler
        )
    }

    @Provides
    fun provideLocationViewModel(
        getLocationUseCase: PointLocationRepository,
        getDevicePosition: DevicePositionLocation,
        permissionCheckerUseCase: PermissionRequester,
        analyticsService: AnalyticsTracker
    ): ViewModel {
        // The arguments are named, so a value lands on the right parameter even where the names
        // differ: permissionCheckerUseCase goes to permissionChecker.
        return LocationViewModel(
            getLocationUseCase = getLocationUseCase,
            analyticsService = analyticsService,
            permissionChecker = permissionCheckerUseCase,
            getDevicePosition = getDevicePosition
        )
    }

    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel?>, @JvmSuppressWildcards Provider<ViewModel>>
    ): RiderViewModelFactory {
        return RiderViewModelFactory(creators)
    }

}
