/*
 * Checks JourneyLinkParser on its own, then the secondary parsers from AppLinkParsersProvider
 * together. A path made of journey and one id opens the active journey with that id. Anything
 * longer, or under another first segment, gives null.
 */
package app.deeplink2

import analytics2.AnalyticsTracker
import account.UserProfileGateway
import android.net.Uri
import app.applink2.AppLinkParsersProvider
import app.features.DevFeatureEnabledCheck
import app.journey.routing.JourneyBaseViewState
import applink.AppLinkDestination
import applink.AppLinkViewState
import authenticator.AuthenticatorViewState
import invitations.PromoCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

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
        // With two slashes, app parses as the host, so the path is /journey/j9 and the id still
        // follows journey.
        assertEquals(JourneyBaseViewState("j9"), (parse("cydaza://app/journey/j9") as AppLinkViewState.AppLinkDestinationViewState).data)
    }

    @Test
    fun extraSegmentOrOtherPathGivesNothing() {
        assertNull(parse("https://cydaza.com/journey/abc/receipt"))
        assertNull(parse("https://cydaza.com/journeys/abc"))
    }

    /**
     * Builds an instance of interface T whose every method returns null, for collaborators these
     * links don't call. A method returning a primitive would throw when unboxing that null.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** The app's own resolver runs every parser on a link: one whose parameters are missing must not throw. */
    @Test
    fun linksWithoutTheirParametersPassTheResolver() {
        val resolver = AppLinkParsersProvider(none<AnalyticsTracker>(), none<UserProfileGateway>(), none<PromoCodeWriter>(), none<DevFeatureEnabledCheck>())
            .secondaryLinkParsers

        // A journey link without its id gives null instead of throwing. corporate_login with no
        // email still resolves, with its email left null.
        assertNull(resolver.resolve(Uri.parse("cydaza:///journey")))
        val corporate = resolver.resolve(Uri.parse("cydaza:///corporate_login")) as AppLinkViewState.AppLinkDestinationViewState
        assertEquals(AppLinkDestination.CORPORATE_LOGIN, corporate.destination)
        assertNull((corporate.data as AuthenticatorViewState).email)
    }
}
