package payments.psd2

import app.di9.Psd2ApiModule
import app.di9.Psd2ConfirmModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import psd22.Psd2ConfirmationModel
import psd22.Psd2Result
import teltenor.OnboardingAction
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp

/**
 * Job 26 (3-D Secure): the shopper's 3DS2 result, confirmed on the server, authorises the journey only when the bank
 * does. The 3DS2 SDK's part runs on a device only, so the confirmation Psd2ManagerImpl hands it to is taken as the
 * home screen's component builds it (Psd2ConfirmModule), over the signed-in rider's graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class StrongCustomerAuthenticationTest {

    /** The 3DS2 SDK's answer on the device: the fingerprint and the payment data it belongs to. */
    private val fingerprint = Psd2ConfirmationModel("fp-token-1", "payment-data-1", hashMapOf("journey_id" to "j1"))

    private fun confirmFingerprint() = signInToStartedApp(RiderOnStub.signUp().token).let { graph ->
        val api = Psd2ApiModule()
        Psd2ConfirmModule().confirmFingerprint(api.providePsd2Resource(api.provideApi(api.provideApiDefinition(graph.environment, graph.apiClient))),
            graph.schedulerProvider)
    }

    /** The confirmation's answer, delivered on the main thread as the app's schedulers deliver it. */
    private fun confirmed(): Psd2Result {
        val answer = confirmFingerprint().confirm(fingerprint, OnboardingAction.CREATE_JOURNEY).test()
        AuthStack.awaitMain("the bank's answer") { answer.valueCount() > 0 || answer.errorCount() > 0 }
        return answer.assertNoErrors().values().first()
    }

    @After
    fun bankOff() = RiderOnStub.billing("psd2_authorised" to false)

    @Test
    fun journeyProceedsWhenTheBankAuthorises() {
        RiderOnStub.billing("psd2_authorised" to true)

        val result = confirmed()

        assertTrue(result is Psd2Result.AuthorizedResult)
    }

    @Test
    fun unauthorisedChallengeDoesNotAuthorise() {
        assertEquals(Psd2Result.FinishedResult, confirmed())
    }
}
