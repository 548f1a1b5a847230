/*
 * Provides a singleton ReachabilityRepository as the ReachabilityStatusSource, driven by the
 * SchedulerProvider2 binding. ThreadingModule is included, and the open provider lets a subclass
 * substitute another source.
 */
package app.di12

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import reachability.ReachabilityStatusSource
import reachability2.ReachabilityRepository
import scheduling.SchedulerProvider2

@Module(includes = [ThreadingModule::class])
open class SchedulerModule2 {

    @Provides
    @Singleton
    open fun provideThreadSchedulerResource(
        threadScheduler: SchedulerProvider2,
    ): ReachabilityStatusSource =
        ReachabilityRepository(scheduler = threadScheduler)
}
