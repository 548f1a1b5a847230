package app.auction.port

import com.cydaza.rider.domain.auction.AuctionBid
import io.reactivex.Completable
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import storage.VolatileDatasource
import storage.migration.MigratingKeyValueStore

/** Job 15 (auction bid): a ride ordered with a bid is marked as an auction, so the hired ride knows it was one. */
class AuctionResourceTest {

    private val auction = AuctionResource(
        api = object : AuctionApi {
            override fun createBid(journeyId: String, auctionBid: AuctionBid): Completable = error("no bid is placed here")
        },
        eventCounterResource = MigratingKeyValueStore(VolatileDatasource(), VolatileDatasource(), emptyList()),
    )

    @Test
    fun aMarkedJourneyIsAnAuctionAndOthersAreNot() {
        auction.markAuction("journey-1").blockingAwait()

        assertTrue(auction.observeIsAuction("journey-1").blockingFirst())
        assertFalse(auction.observeIsAuction("journey-2").blockingFirst())
    }
}
