/*
 * Binds AnalyticsInterceptor to one NoOpAnalytics instance, shared across the component as a
 * singleton.
 */
package analytics5

import app.analytics2.AnalyticsInterceptor
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NoOpAnalyticsModule {

    @Provides
    @Singleton
    fun provideNoOpAnalytics(): AnalyticsInterceptor {
        return NoOpAnalytics()
    }

}
