/*
 * Supplies the UseCase as a DevicePositionUpdater built from the injected DevicePositionSource and
 * SchedulerProvider2. The method has no scope, so each injection gets a new instance.
 */
package app.di

import app.deviceposition.DevicePositionSource
import devicePosition.DevicePositionUpdater
import devicePosition.UseCase
import dagger.Module
import dagger.Provides
import scheduling.SchedulerProvider2

@Module
class DevicePositionModule {
    @Provides
    fun provideDevicePosition(
        devicePositionResource: DevicePositionSource,
        threadScheduler: SchedulerProvider2,
    ): UseCase = DevicePositionUpdater(devicePositionResource, threadScheduler)
}
