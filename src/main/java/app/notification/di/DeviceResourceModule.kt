/*
 * Dagger module that binds PushTokenInstallationProvider to a
 * ScheduledPushTokenInstallationProvider, built from the device resource and the thread scheduler
 * provider.
 */
package app.notification.di

import dagger.Module
import dagger.Provides
import device2.DeviceResource
import device2.PushTokenInstallationProvider
import device2.ScheduledPushTokenInstallationProvider
import scheduling.SchedulerProvider2

@Module
internal class DeviceResourceModule {

    @Provides fun provideDeviceResourceManager(
        deviceResource: DeviceResource,
        threadScheduler: SchedulerProvider2
    ): PushTokenInstallationProvider =
        ScheduledPushTokenInstallationProvider(deviceResource, threadScheduler)
}
