/*
 * Wires the analytics repository on top of AnalyticsApiModule, where AnalyticsApi feeds
 * AnalyticsResource, which together with the thread scheduler builds AnalyticsRepositoryImpl.
 */
package analytics3

import analytics.AnalyticsApi
import analytics.AnalyticsRepository
import analytics.AnalyticsRepositoryImpl
import analytics.AnalyticsResource
import dagger.Module
import dagger.Provides
import dagger.Reusable
import scheduling.SchedulerProvider2

@Module(includes = [AnalyticsApiModule::class])
class AnalyticsModule {

    @Provides
    fun provideAnalytics(
        cydazaAnalyticsResource: AnalyticsResource,
        threadScheduler: SchedulerProvider2,
    ): AnalyticsRepository {
        return AnalyticsRepositoryImpl(cydazaAnalyticsResource, threadScheduler)
    }

    /**
     * Reusable lets Dagger cache and share the resource between injections, but unlike a scope it
     * does not promise a single instance.
     */
    @Reusable
    @Provides
    fun provideAnalyticsResource(cydazaAnalyticsApi: AnalyticsApi): AnalyticsResource {
        return AnalyticsResource(cydazaAnalyticsApi)
    }
}
