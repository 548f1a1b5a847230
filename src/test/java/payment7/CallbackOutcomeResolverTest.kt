package payment7

import org.junit.Assert.assertEquals
import org.junit.Test
import testsupport.InPlaceSchedulers

/**
 * Job 25 (add a gateway payment method): how AddGatewayPresenter reads the page the payment provider's web flow
 * lands on (CallbackOutcomeResolver, bound to the API's host by PaymentMethodModule): a /success or /cancel path
 * on the app's own host ends the flow that way, the first of them in the URL deciding, and any other page is
 * ignored.
 */
class CallbackOutcomeResolverTest {

    private val resolver = CallbackOutcomeResolver(InPlaceSchedulers, "https://api.cydaza.example/rider/")

    private fun outcome(url: String) = resolver.getCallbackOutcome(url).blockingGet()

    @Test
    fun aSuccessPathOnTheAppsHostEndsTheFlowAsASuccess() {
        assertEquals(CallbackOutcome.SUCCESS, outcome("https://api.cydaza.example/payment/gateway/success?agreement=a-1"))
    }

    @Test
    fun theFirstOutcomeInTheUrlDecides() {
        assertEquals(CallbackOutcome.CANCEL, outcome("https://api.cydaza.example/payment/gateway/cancel?next=/success"))
    }

    @Test
    fun anOutcomePathOnTheProvidersHostIsIgnored() {
        assertEquals(CallbackOutcome.IGNORE, outcome("https://psp.example/checkout/success"))
    }

    @Test
    fun aPageWithNoOutcomeIsIgnored() {
        assertEquals(CallbackOutcome.IGNORE, outcome("https://api.cydaza.example/payment/gateway/pending"))
    }
}
