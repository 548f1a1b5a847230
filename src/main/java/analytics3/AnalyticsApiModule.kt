/*
 * Builds the analytics network chain: a Retrofit service bound to the environment's server URL and
 * the shared API client, wrapped in an AnalyticsApiSender that is exposed as AnalyticsApi.
 */
package analytics3

import analytics.AnalyticsApi
import analytics.impl.AnalyticsApiSender
import api.ApiClient
import api.RetrofitServiceFactory
import app.environment2.Environment2
import com.cydaza.rider.data.cabifyanalytics.CydazaAnalyticsApiDefinition
import dagger.Module
import dagger.Provides

@Module
open class AnalyticsApiModule {

    /**
     * This provider is unscoped, so each injection builds a new service from the current
     * serverApiUrl.
     */
    @Provides
    fun provideAnalyticsApiDefinition(environment: Environment2, client: ApiClient): CydazaAnalyticsApiDefinition =
        RetrofitServiceFactory(environment.serverApiUrl, client)
            .createService(CydazaAnalyticsApiDefinition::class)

    @Provides
    fun provideAnalyticsApi(cydazaAnalyticsApiDefinition: CydazaAnalyticsApiDefinition): AnalyticsApi {
        return AnalyticsApiSender(cydazaAnalyticsApiDefinition)
    }
}
