package app.alsalor.di

import android.content.Context
import api.ApiClient
import api.RetrofitServiceFactory
import app.environment2.Environment
import app.journey10.JourneyCache
import app.journey10.JourneyDataSource
import app.journey10.JourneyRepository
import app.journey10.JourneyRepositoryImpl
import app.journey10.ResourceJourneyCache
import app.journey10.ResourceAlsalorSource
import app.journey10.AlsalorJourneyApi
import app.journey10.AlsalorJourneySource
import com.cydaza.rider.data.alsalor.AlsalorApiDefinition
import dagger.Module
import dagger.Provides
import alsalor.AlsalorPreferences
import alsalor.AlsalorRepository

/**
 * Bindings are unscoped, so Dagger builds a fresh instance on every injection. The cache and the
 * alsalor source each get their own JourneyRepository, data source and API.
 */
@Module
class AlsalorModule {

    @Provides
    fun provideAlsalorRepository(
        dataSource: JourneyDataSource,
        api: AlsalorJourneyApi
    ): JourneyRepository {
        return JourneyRepositoryImpl(dataSource, api)
    }

    @Provides
    fun provideAlsalorApi(
        definition: AlsalorApiDefinition
    ): AlsalorJourneyApi {
        return AlsalorRepository(definition)
    }

    @Provides
    fun provideAlsalorResources(
        resource: JourneyRepository
    ): JourneyCache {
        return ResourceJourneyCache(resource)
    }

    @Provides
    fun provideAlsalorDefinition(
        environment: Environment,
        client: ApiClient
    ): AlsalorApiDefinition {
        // The base URL follows the active environment's server API URL, so alsalor calls go to
        // whichever environment is selected.
        return RetrofitServiceFactory(
            url = environment.serverApiUrl,
            cydazaApiClient = client
        ).createService(AlsalorApiDefinition::class)
    }

    @Provides
    fun provideAlsalorLocalDataSource(
        context: Context
    ): JourneyDataSource {
        return AlsalorPreferences(context)
    }

    @Provides
    fun provideAlsalorResourceMapper(
        resource: JourneyRepository
    ): AlsalorJourneySource {
        return ResourceAlsalorSource(resource)
    }
}
