/*
 * Wires the advertising stack for Dagger. A Retrofit service built on the environment's server URL
 * is wrapped as an AdvertisementApi. It is then combined with AdvertisementConfigurationManager
 * into one AdvertisementRepository, which backs both the impression tracker and the loader. No
 * binding here is scoped, so each injection point builds its own chain, down to a new Retrofit
 * service.
 */
package app.di15

import api.ApiClient
import api.RetrofitServiceFactory
import app.advertisement.AdvertisementConfigurationRepository
import app.advertising.AdImpressionTracker
import app.advertising.AdImpressionTrackerImpl
import app.advertising.AdvertisementApi
import app.advertising.AdvertisementLoader
import app.advertising.AdvertisementLoaderImpl
import app.advertising.AdvertisementRepository
import app.environment2.Environment2
import com.cydaza.rider.data.ads.PrivateAdvertisementApiDefinition
import com.cydaza.rider.domain.ads.AdvertisementConfigurationManager
import dagger.Module
import dagger.Provides

@Module
class AdvertisementModule {

    @Provides
    fun provideAdvertisementSource(definition: PrivateAdvertisementApiDefinition): AdvertisementApi {
        return AdvertisementConfigurationRepository(definition)
    }

    @Provides
    fun provideAdvertisementApi(environment: Environment2, client: ApiClient): PrivateAdvertisementApiDefinition {
        // Uses the general ApiClient, unlike the refresh-token service in AuthorizationModule,
        // which is built with ClientConfigWithTrustOverride.
        return RetrofitServiceFactory(environment.serverApiUrl, client)
            .createService(PrivateAdvertisementApiDefinition::class)
    }

    @Provides
    fun provideAdvertisementRepository(
        resource: AdvertisementConfigurationManager,
        api: AdvertisementApi
    ): AdvertisementRepository {
        return AdvertisementRepository(resource, api)
    }

    @Provides
    fun provideAdvertisementQuery(resource: AdvertisementRepository): AdImpressionTracker {
        return AdImpressionTrackerImpl(resource)
    }

    @Provides
    fun provideAdvertisementCommand(resource: AdvertisementRepository): AdvertisementLoader {
        return AdvertisementLoaderImpl(resource)
    }
}
