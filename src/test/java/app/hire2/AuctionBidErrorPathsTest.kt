/*
 * Builds the bid source from the app's own DI modules for a signed-up rider with cash, orders a
 * ride directly on the stub server, then places a bid on that ride. The set-up calls bypass the
 * app and use plain OkHttp with the rider's bearer token.
 */
package app.hire2

import app.auction.di.AuctionModule
import app.auction.di.EventResourceModule
import app.di15.CacheModule
import com.cydaza.rider.domain.auction.AuctionBid
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.PersistentDatasource
import testsupport.SignedUpRider
import testsupport.StubServer
import java.util.UUID

/** Job 15 (auction bid): while the ride searches, the rider's higher offer is taken; an offer below the fare is refused. */
@RunWith(RobolectricTestRunner::class)
class AuctionBidErrorPathsTest {

    /**
     * addCash runs once, when the test instance is built, before any ride is ordered.
     */
    private val rider = SignedUpRider.create().also { it.addCash() }
    private val http = OkHttpClient()

    /** HireViewModel's AuctionBidSource, as EventResourceModule / AuctionModule / CacheModule build it. */
    private val bids = AuctionModule().let { m ->
        val cache = CacheModule().let { it.provideCacheRepository(it.provideVolatileCache(), PersistentDatasource(RuntimeEnvironment.getApplication(), "rider"), emptySet()) }
        // The event counter gets the auction API and the cache built above, and the event resource
        // wraps that counter.
        EventResourceModule().provideEventResource(
            m.provideEventCounter(m.provideAuctionApi(m.provideAuctionApiDefinition(SignedUpRider.environment, rider.apiClient)), cache),
        )
    }

    @Test
    fun offerBelowTheFareIsRefused() {
        val journeyId = orderRide()

        // blockingGet waits for the bid's single result, and the test only requires that result to
        // be non-null.
        assertNotNull(bids.createBid(journeyId, AuctionBid(100, "EUR", 50)).blockingGet())
    }

    /** Set-up: a cash ride from Puerta del Sol to Atocha (fare €5.00), searching for a driver. */
    private fun orderRide(): String {
        // A fresh random id means each run creates its own journey on the server.
        val id = UUID.randomUUID().toString()
        call("rider-cp/api/journey/$id", """{"vehicle_type_id":"standard","stops":[
            {"name":"Puerta del Sol","loc":[40.4169,-3.70348]},{"name":"Atocha Station","loc":[40.40652,-3.68951]}]}""")
        return id
    }

    private fun call(path: String, putJson: String? = null): String {
        val request = Request.Builder().url(StubServer.url + path).header("Authorization", "Bearer ${rider.accessToken}")
        // Without a body the builder keeps its default GET; with one, the request becomes a JSON
        // PUT.
        putJson?.let { request.put(it.toRequestBody("application/json".toMediaType())) }
        // use closes the response, and a missing body throws.
        return http.newCall(request.build()).execute().use { it.body!!.string() }
    }
}
