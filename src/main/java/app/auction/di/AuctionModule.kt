/*
 * Wires the auction network stack: an environment URL and client build the Retrofit definition,
 * that backs AuctionApi, and AuctionResource combines it with a key-value store.
 */
package app.auction.di

import api.ApiClient
import api.RetrofitServiceFactory
import app.auction.port.AuctionApi
import app.auction.port.AuctionResource
import app.auction2.AuctionBidRepository
import app.environment2.Environment2
import com.cydaza.rider.data.auction.AuctionApiDefinition
import dagger.Module
import dagger.Provides
import dagger.Reusable
import storage.migration.MigratingKeyValueStore

@Module
class AuctionModule {
    /**
     * Reusable lets Dagger share an instance without promising a single one.
     */
    @Provides
    @Reusable
    fun provideEventCounter(
        api: AuctionApi,
        eventCounterResource: MigratingKeyValueStore
    ): AuctionResource {
        return AuctionResource(api, eventCounterResource)
    }

    /**
     * Binds the AuctionApi port to AuctionBidRepository.
     */
    @Provides
    fun provideAuctionApi(definition: AuctionApiDefinition): AuctionApi {
        return AuctionBidRepository(definition)
    }

    /**
     * The service's base URL comes from environment.serverApiUrl.
     */
    @Provides
    fun provideAuctionApiDefinition(environment: Environment2, client: ApiClient): AuctionApiDefinition {
        return RetrofitServiceFactory(environment.serverApiUrl, client).createService(AuctionApiDefinition::class)
    }
}
