/*
 * Runs BookARideLinkParser.handle on book-a-ride links in web, two-slash and three-slash form, and
 * reads the journey draft out of the vehicle-selector destination. Each complete pair of
 * coordinates becomes a device-position location, with 0 as the third Point value. A missing side
 * of the trip falls back to the current-location marker. A link with no complete point throws, and
 * a link on another path yields null.
 */
package app.deeplink2

import android.net.Uri
import app.alvalin.TripUiState
import app.journey.routing.CreateJourneyViewState
import applink.AppLinkDestination
import applink.AppLinkViewState
import com.cydaza.rider.applink.parser.url.BookARideURLParserNoDestinationException
import com.cydaza.rider.domain.deviceposition.model.Point
import journey.creation.NordaVanUILocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 2 (open a deep link): a book-a-ride link becomes a journey draft on the vehicle selector. */
@RunWith(RobolectricTestRunner::class)
class BookARideLinkParserTest {

    /**
     * The cast and the destination check come first, so a parse that lands anywhere else fails
     * here and not on a later field.
     */
    private fun draft(link: String): CreateJourneyViewState {
        val state = BookARideLinkParser().handle(Uri.parse(link)) as AppLinkViewState.AppLinkDestinationViewState
        assertEquals(AppLinkDestination.VEHICLE_SELECTOR_ASAP, state.destination)
        return state.data as CreateJourneyViewState
    }

    /**
     * The location the draft holds for a side of the trip that the link doesn't give.
     */
    private val current = NordaVanUILocation(currentUserLocation = true)

    @Test
    fun bothPointsAndOptionsAreTaken() {
        val draft = draft(
            "https://cydaza.com/book-a-ride?pickup_latitude=40.4&pickup_longitude=-3.7&dropoff_latitude=41.3&dropoff_longitude=2.1" +
                "&deep_link_product_id=p7&promocode=HELLO&client_id=partner"
        )

        assertEquals(NordaVanUILocation(devicePosition = Point(40.4, -3.7, 0f)), draft.nordaVanUI.origin)
        assertEquals(NordaVanUILocation(devicePosition = Point(41.3, 2.1, 0f)), draft.nordaVanUI.destination)
        assertEquals(TripUiState.RhUiState.RhIdleUiState.RhCheckoutState, draft.nordaVanUI.currentBuilderScreen)
        assertEquals("p7", draft.productId)
        assertEquals("HELLO", draft.nordaVanUI.promocodeToClaim)
        assertEquals("partner", draft.nordaVanUI.attribution)
    }

    @Test
    fun pickupAloneGoesToTheCurrentPosition() {
        // dropoff_latitude comes without its longitude, so the drop-off counts as missing. A point
        // needs both numbers.
        val draft = draft("cydaza://book-a-ride?pickup_latitude=40.4&pickup_longitude=-3.7&dropoff_latitude=41.3")

        assertEquals(NordaVanUILocation(devicePosition = Point(40.4, -3.7, 0f)), draft.nordaVanUI.origin)
        assertEquals(current, draft.nordaVanUI.destination)
        assertNull(draft.productId)
    }

    @Test
    fun dropoffAloneStartsFromTheCurrentPosition() {
        val draft = draft("cydaza:///book-a-ride?dropoff_latitude=41.3&dropoff_longitude=2.1")

        assertEquals(current, draft.nordaVanUI.origin)
        assertEquals(NordaVanUILocation(devicePosition = Point(41.3, 2.1, 0f)), draft.nordaVanUI.destination)
    }

    @Test(expected = BookARideURLParserNoDestinationException::class)
    fun noPointAtAllIsRefused() {
        // Only a longitude is given, so neither point is complete and the parser throws.
        BookARideLinkParser().handle(Uri.parse("cydaza:///book-a-ride?pickup_longitude=-3.7"))
    }

    @Test
    fun otherPathsAreNotThisParsers() {
        // null marks a link as not this parser's, and it is not an error.
        assertNull(BookARideLinkParser().handle(Uri.parse("cydaza:///journey/42")))
    }
}
