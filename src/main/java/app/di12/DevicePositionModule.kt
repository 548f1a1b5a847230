/*
 * Builds the device-position chain. A singleton LocationUpdatesSource built from the Android
 * context is the SessionSource behind a singleton DevicePositionRepository, exposed under the
 * alias LatLngTracker. That shared tracker backs two unscoped consumers: the
 * devicePosition-package repository and PositionPermissionHandler, which also takes a
 * PermissionRequester. The class and two of its providers are open, so a subclass can replace
 * those bindings.
 */
package app.di12

import android.content.Context
import app.chatroom.PositionPermissionHandler
import app.chatroom.PositionPermissionUseCase
import app.deviceposition.DevicePositionRepository
import app.deviceposition.DevicePositionResource as LatLngTracker
import app.location.LocationUpdatesSource
import app.session2.SessionSource
import com.cydaza.rider.permission.PermissionRequester
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import scheduling.SchedulerProvider
import scheduling.SchedulerProvider2

@Module
open class DevicePositionModule {
    @Provides
    @Singleton
    open fun provideDevicePositionResource(
        devicePositionService: SessionSource,
    ): LatLngTracker = DevicePositionRepository(
        devicePositionService = devicePositionService,
    )

    @Provides
    @Singleton
    fun provideDevicePositionService(
        context: Context,
        threadScheduler: SchedulerProvider,
    ): SessionSource =
        LocationUpdatesSource(context, threadScheduler)

    @Provides
    open fun provideDeviceLocationProvider(
        threadScheduler: SchedulerProvider2,
        resource: LatLngTracker,
    ): devicePosition.DevicePositionSource {
        // The name is fully qualified because this DevicePositionRepository is a different class
        // from the imported app.deviceposition one bound above.
        return devicePosition.DevicePositionRepository(threadScheduler, resource)
    }

    @Provides
    fun provideLocationPermissionChecker(
        permissionCheckerUseCase: PermissionRequester,
        devicePositionResourceInterface: LatLngTracker,
        threadScheduler: SchedulerProvider,
    ): PositionPermissionUseCase {
        return PositionPermissionHandler(
            permissionCheckerUseCase,
            devicePositionResourceInterface,
            threadScheduler,
        )
    }
}
