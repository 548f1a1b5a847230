package com.cydaza.rider.presentation.states.injector

import dagger.Module
import dagger.Provides
import scheduling.SchedulerProvider2
import stops.StopResource
import stops2.StopRepository
import stops2.StopRepositoryImpl

/**
 * Dagger modules is used to construct objects and resolve dependencies.
 * <p>
 * This particular module provides a [StopRepositoryImpl] as the [StopRepository].
 * </p>
 */
@Module
class StopModule {

  /**
   * Unscoped, so NordaVanUseCase and every other consumer each get a new StopRepositoryImpl
   * over the StopResource binding.
   */
  @Provides
  fun provideGetStop(stopResource: StopResource, threadScheduler: SchedulerProvider2): StopRepository {
    return StopRepositoryImpl(stopResource, threadScheduler)
  }
}
