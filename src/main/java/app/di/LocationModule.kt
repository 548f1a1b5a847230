/*
 * Empty module that only pulls in DevicePositionModule's bindings.
 */
package app.di

import dagger.Module

@Module(includes = [DevicePositionModule::class])
class LocationModule
