/*
 * Dagger bindings for price drops. A Retrofit service definition built from
 * environment.serverApiUrl and ApiClient is wrapped by PriceDropApiImpl, then
 * PriceDropRepositoryImpl, then GroupRepositoryImpl. The countdown combines Clock2 with
 * StringProvider, apart from that network chain.
 */
package app.pricedrop.di

import api.ApiClient
import api.RetrofitServiceFactory
import app.environment2.Environment2
import app.injection.Clock2
import app.pricedrop.DefaultPriceDropCountdown
import app.pricedrop.GroupRepository
import app.pricedrop.GroupRepositoryImpl
import app.pricedrop.PriceDropCountdown
import app.strings.StringProvider
import com.cydaza.rider.data.pricedrop.PriceDropApiClientDefinition
import dagger.Module
import dagger.Provides
import pricedropapi.PriceDropApiImpl
import pricedrop.PriceDropApi
import pricedrop.PriceDropRepository
import pricedrop.PriceDropRepositoryImpl

@Module
class PriceDropModule {
    @Provides
    fun provideApi(definition: PriceDropApiClientDefinition): PriceDropApi = PriceDropApiImpl(definition)

    /**
     * Same construction as the counter-offer definition in HireModule: one factory per call, keyed
     * on the environment's server URL.
     */
    @Provides
    fun provideApiClientDefinition(environment: Environment2, client: ApiClient): PriceDropApiClientDefinition {
        return RetrofitServiceFactory(environment.serverApiUrl, client)
            .createService(PriceDropApiClientDefinition::class)
    }

    @Provides
    fun provideCachedRepository(api: PriceDropApi): PriceDropRepository = PriceDropRepositoryImpl(api)

    @Provides
    fun providePriceDropCalculator(
        timeProvider: Clock2,
        resourcesProvider: StringProvider
    ): PriceDropCountdown {
        return DefaultPriceDropCountdown(timeProvider, resourcesProvider)
    }

    /**
     * Despite its name, this returns a GroupRepository, built on the PriceDropRepository from
     * provideCachedRepository.
     */
    @Provides
    fun providePriceDropState(
        resource: PriceDropRepository
    ): GroupRepository {
        return GroupRepositoryImpl(resource)
    }
}
