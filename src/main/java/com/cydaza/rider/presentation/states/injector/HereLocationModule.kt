/*
 * Serves StopRepository as a StopRepositoryImpl that combines the DeviceGeocoder with
 * LocationsRepository. HereDependenciesModule is included, so its bindings join any component that
 * installs this module.
 */
package com.cydaza.rider.presentation.states.injector

import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.domain.geo.LocationsRepository
import here2.DeviceGeocoder
import hereservices.HereDependenciesModule
import stops.StopRepository
import stops.StopRepositoryImpl

@Module(
		includes = [HereDependenciesModule::class]
)
internal class HereLocationModule {
	@Provides
	@Reusable
	fun provideHereLocation(hereResource: DeviceGeocoder, locationsResource: LocationsRepository): StopRepository {
		return StopRepositoryImpl(hereResource, locationsResource)
	}
}
