package app.hire2

import app.auction.di.EventResourceModule
import app.auction.port.AuctionResource
import com.cydaza.rider.domain.auction.AuctionBid
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnServer
import testsupport.signInToStartedApp
import testsupport.startedApp

/** Job 15 (auction bid): in the started app, while the ride searches, the rider's higher offer is taken. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class AuctionBidTest {

    @Test
    fun higherOfferIsTakenWhileSearching() {
        val rider = RiderOnServer() // pays cash
        signInToStartedApp(rider.token)
        val home = Robolectric.buildActivity(JourneyBaseActivity::class.java).create().get()
        // The hire screen shows its bid panel only for a searching state that carries an auction config (state_oob
        // "auction_config"), and the server stand-in's carries none: the bid goes through the bid source that the
        // home's component hands the hire screen (its auction resource through EventResourceModule).
        val component = startedApp.createPresenter(home)
        val bids = EventResourceModule().provideEventResource(
            component.javaClass.getMethod("getAuctionResource").apply { isAccessible = true }.invoke(component) as AuctionResource)
        val journeyId = rider.orderRide() // fare €5.00, searching

        val bid = bids.createBid(journeyId, AuctionBid(900, "EUR", 50)).test()
        AuthStack.awaitMain("the bid") { bid.completions() > 0 || bid.errorCount() > 0 }
        bid.assertComplete()
    }
}
