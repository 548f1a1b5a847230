/*
 * Wires the journey action chain: a Retrofit MibeNixActionApiDefinition aimed at
 * environment.serverApiUrl is wrapped by MibeNixActionDataSource as JourneyApi.
 * JourneyActionRepository combines that with the scheduler provider into the JourneyActionGateway.
 */
package app.mibenix.di

import api.ApiClient
import api.RetrofitServiceFactory
import app.environment2.Environment2
import mibenix.repository.MibeNixActionDataSource
import com.cydaza.mibenix.data.action.MibeNixActionApiDefinition
import dagger.Module
import dagger.Provides
import journey3.JourneyActionGateway
import journey3.JourneyActionRepository
import journey3.JourneyApi
import scheduling.SchedulerProvider2

@Module
class MibeNixActionModule {

    @Provides
    fun provideActionApi(
        definition: MibeNixActionApiDefinition
    ): JourneyApi = MibeNixActionDataSource(definition)

    @Provides
    fun provideActionApiDefinition(
        environment: Environment2,
        client: ApiClient
    ): MibeNixActionApiDefinition {
        return RetrofitServiceFactory(environment.serverApiUrl, client)
            .createService(MibeNixActionApiDefinition::class)
    }

    /**
     * Every binding here is unscoped, so each request for the gateway builds a fresh repository,
     * data source and Retrofit service.
     */
    @Provides
    fun provideActionRepository(
        api: JourneyApi,
        threadScheduler: SchedulerProvider2
    ): JourneyActionGateway = JourneyActionRepository(api, threadScheduler)
}
