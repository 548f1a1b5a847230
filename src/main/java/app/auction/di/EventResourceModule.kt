/*
 * Exposes AuctionBidSource as an AuctionBidGateway around the AuctionResource that AuctionModule
 * supplies.
 */
package app.auction.di

import app.auction.port.AuctionBidGateway
import app.auction.port.AuctionBidSource
import app.auction.port.AuctionResource
import dagger.Module
import dagger.Provides

/**
 * Including AuctionModule supplies the AuctionResource this module needs.
 */
@Module(
    includes = [
        AuctionModule::class
    ]
)
class EventResourceModule {
    @Provides
    fun provideEventResource(resource: AuctionResource): AuctionBidSource {
        return AuctionBidGateway(resource)
    }
}
