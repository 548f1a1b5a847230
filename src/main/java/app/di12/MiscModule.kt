/*
 * Supplies an AuthEventStream with no dependencies and a ProcessorNameBuffer on the shared
 * scheduler; both are @Reusable, so Dagger may cache them.
 */
package app.di12

import auth.events.AuthEventStream
import dagger.Module
import dagger.Provides
import dagger.Reusable
import notifications2.ProcessorNameBuffer
import scheduling.SchedulerProvider2

@Module
class MiscModule {

    @Provides
    @Reusable
    fun provideFeatureFlags(): AuthEventStream {
        return AuthEventStream()
    }

    @Provides
    @Reusable
    fun provideUserSettings(threadScheduler: SchedulerProvider2): ProcessorNameBuffer {
        return ProcessorNameBuffer(threadScheduler = threadScheduler)
    }
}
