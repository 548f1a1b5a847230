/*
 * Groups the device resource and notification handler bindings into one Dagger module.
 */
package app.notification.di

import dagger.Module

@Module(
    includes = [
        DeviceResourceModule::class,
        NotificationProvidersModule::class
    ]
)
internal class NotificationModule
