package app.deeplink2

import android.net.Uri
import app.journey.routing.JourneyBaseViewState
import applink.AppLinkDestination
import applink.AppLinkViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 2 (open a deep link): a journey link opens that journey only when its path has exactly the id after /journey. */
@RunWith(RobolectricTestRunner::class)
class JourneyLinkParserTest {

    private fun parse(link: String) = JourneyLinkParser().handle(Uri.parse(link))

    @Test
    fun journeyPathOpensTheActiveJourney() {
        assertEquals(
            AppLinkViewState.AppLinkDestinationViewState(AppLinkDestination.ACTIVE_JOURNEY, JourneyBaseViewState("abc")),
            parse("https://cydaza.com/journey/abc")
        )
    }

    @Test
    fun appPrefixedPathTakesTheThirdSegment() {
        assertEquals(JourneyBaseViewState("j9"), (parse("cydaza://app/journey/j9") as AppLinkViewState.AppLinkDestinationViewState).data)
    }

    @Test
    fun extraSegmentOrOtherPathGivesNothing() {
        assertNull(parse("https://cydaza.com/journey/abc/receipt"))
        assertNull(parse("https://cydaza.com/journeys/abc"))
    }
}
