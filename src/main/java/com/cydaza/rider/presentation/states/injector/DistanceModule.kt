package com.cydaza.rider.presentation.states.injector

import dagger.Module
import dagger.Provides
import here2.DeviceGeocoder
import routing.DistanceCalculator
import scheduling.SchedulerProvider2
import nearby.servicelevel.NearbyServiceLevels
import nearby.servicelevel.ServiceLevelSource

/**
 * Dagger modules is used to construct objects and resolve dependencies.
 * <p>
 * This particular module provides an instance of the [ServiceLevelSource]
 * </p>
 */
@Module
class DistanceModule {

  /**
   * Dagger binds by return type, not method name. This supplies ServiceLevelSource, and the
   * DistanceCalculator is one of its inputs.
   */
  @Provides
  fun provideDistanceCalculator(distanceCalculator: DistanceCalculator, hereResource: DeviceGeocoder, threadScheduler: SchedulerProvider2): ServiceLevelSource {
    return NearbyServiceLevels(distanceCalculator, hereResource, threadScheduler)
  }
}
