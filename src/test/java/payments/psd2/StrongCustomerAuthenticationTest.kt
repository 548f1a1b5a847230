package payments.psd2

import app.di9.Psd2ApiModule
import app.di9.Psd2ConfirmModule
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import psd22.Psd2ConfirmationModel
import psd22.Psd2Result
import scheduling.SchedulerProvider2
import scheduling.ThreadExecutor
import teltenor.OnboardingAction
import testsupport.SignedUpRider
import testsupport.StubServer

/** Job 26 (3-D Secure): the shopper's 3DS2 result, confirmed on the server, authorises the journey only when the bank does. */
@RunWith(RobolectricTestRunner::class)
class StrongCustomerAuthenticationTest {

    private val rider = SignedUpRider.create()
    private val inPlace = object : SchedulerProvider2 {
        override fun backgroundScheduler() = Schedulers.trampoline()
        override fun mainScheduler() = Schedulers.trampoline()
        override val threadExecutor = object : ThreadExecutor { override fun execute(command: Runnable) = command.run() }
    }

    /** What Psd2ManagerImpl confirms a fingerprint with, built as Psd2ConfirmModule / Psd2ApiModule build it. */
    private val confirmFingerprint = Psd2ApiModule().let { api ->
        val resource = api.providePsd2Resource(api.provideApi(api.provideApiDefinition(SignedUpRider.environment, rider.apiClient)))
        Psd2ConfirmModule().confirmFingerprint(resource, inPlace)
    }
    /** The 3DS2 SDK's answer on the device: the fingerprint and the payment data it belongs to. */
    private val fingerprint = Psd2ConfirmationModel("fp-token-1", "payment-data-1", hashMapOf("journey_id" to "j1"))

    @After
    fun bankOff() { bank(false) }

    @Test
    fun journeyProceedsWhenTheBankAuthorises() {
        bank(true)

        val result = confirmFingerprint.confirm(fingerprint, OnboardingAction.CREATE_JOURNEY).blockingFirst()

        assertTrue(result is Psd2Result.AuthorizedResult)
    }

    @Test
    fun unauthorisedChallengeDoesNotAuthorise() {
        val result = confirmFingerprint.confirm(fingerprint, OnboardingAction.CREATE_JOURNEY).blockingFirst()

        assertEquals(Psd2Result.FinishedResult, result)
    }

    /** The billing side's 3-D Secure switch (test-only endpoint). */
    private fun bank(authorised: Boolean) = OkHttpClient().newCall(Request.Builder().url(StubServer.url + "__test/billing")
        .post("""{"psd2_authorised":$authorised}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
}
