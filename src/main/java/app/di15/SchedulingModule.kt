/*
 * Binds ServiceTypeStore to ServiceTypeStoreImpl, built with SchedulerProvider2. Despite its name,
 * the provider returns the store, not a scheduler.
 */
package app.di15

import dagger.Provides
import dagger.Reusable
import dagger.Module
import scheduling.SchedulerProvider2
import servicetype.ServiceTypeStore
import servicetype.ServiceTypeStoreImpl

@Module
class SchedulingModule {
    @Provides
    @Reusable
    fun provideScheduler(threadScheduler: SchedulerProvider2): ServiceTypeStore {
        return ServiceTypeStoreImpl(threadScheduler)
    }
}
