/*
 * Provides a TimerFactory as a SchedulerTimerFactory on the shared thread scheduler; @Reusable
 * lets Dagger cache it.
 */
package app.di12

import app.util.SchedulerTimerFactory
import app.util.TimerFactory
import dagger.Module
import dagger.Provides
import dagger.Reusable
import scheduling.SchedulerProvider2

@Module
class SchedulerModule {
    @Provides
    @Reusable
    fun provideScheduledService(threadScheduler: SchedulerProvider2): TimerFactory {
        return SchedulerTimerFactory(threadScheduler)
    }
}
