/*
 * Each test builds a JourneyApiClient around a stub JourneyApiDefinition whose create fails with a
 * given throwable, then reads which NordaVanException comes back. Most tests hand-made server
 * errors straight to createErrorResult: a 422 body whose error_code list and sibling keys are set
 * per test, a timeout, a non-JSON status, or a bare IOException. The last test goes through create
 * instead, so the definition's failure reaches the mapper through the Observable. Every mapping is
 * given the same draft request, and no test asserts anything about it.
 */
package com.cydaza.rider.data.journey

import app.journey.state2.ServiceType
import app.journey3.GarraNexPopUp
import app.journey3.VerificationType
import app.journey8.JourneyApiModel
import app.journey3.NordaVan
import app.journey3.NordaVanException
import app.journey3.StartType
import com.cydaza.api.exception.CydazaServerException
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import psd22.Psd2Result
import retrofit2.Response
import rider.journey.api.JourneyRequestApiModel
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Job 13 (confirm pickup and request the ride): what a refused journey creation (PUT /rider-cp/api/journey/{id})
 * becomes in JourneyApiClient, which the confirm-pickup screen branches on: the error codes of the body first, in a
 * fixed order (no payment method is job 13's test), then a timeout, then the HTTP status, else the bare failure
 * (its message kept as the error's info).
 */
class JourneyCreationErrorTest {

    /**
     * A fixed ASAP journey request with no stops, passed as the draft to every mapping; its field
     * values play no part in which error is chosen.
     */
    private val draft = NordaVan(id = "j-1", startType = StartType.ASAP, startAt = null, vehicleTypeId = "standard",
        estimationGroupId = null, wait = 0, stops = emptyList(), chargeCode = null, attribution = null,
        labels = emptyList(), paymentInfo = null, serviceType = ServiceType.Standard, isJourneyForWork = false,
        invoiceAddressId = null, ralnoRio = null, auctionBid = null, confirmedOrigin = true)

    /**
     * The stub ignores its arguments and fails with `failure` on every call; tests that only call
     * createErrorResult pass a plain IOException, since their stub is never called.
     */
    private fun client(failure: Throwable) = JourneyApiClient(object : JourneyApiDefinition {
        override fun create(journeyId: String, nordaVan: JourneyRequestApiModel, allowAlsalor: Boolean) =
            Observable.error<JourneyApiModel>(failure)
    })

    /**
     * The exception's message is the status as text, and its response is a Retrofit error Response
     * of that status with the body typed as JSON, so the mapper can read the body and the code
     * from it.
     */
    private fun serverError(code: Int, body: String) = CydazaServerException("$code",
        Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())), IOException())

    /**
     * `more` is spliced right after the error_code array inside "errors", so it must start with a
     * comma; for example refused("\"surge\"") yields {"errors":{"error_code":["surge"]}} with
     * message "Not now".
     */
    private fun refused(codes: String, more: String = "") = client(IOException()).createErrorResult(serverError(422,
        """{"response":{"message":"Not now","errors":{"error_code":[$codes]$more}}}"""), draft)

    @Test
    fun aPendingDebtComesBeforeAShopperAction() {
        // The shopper-action code comes first in the list, yet the result is a CodesError holding
        // both codes in their order rather than a shopper-action error.
        val error = refused(""""IdentifyShopper","pending_debt"""")

        assertTrue(error is NordaVanException.CodesError)
        assertEquals(listOf("IdentifyShopper", "pending_debt"), error.errorCodes)
    }

    @Test
    fun aPaymentMethodNotForTheProductShowsTheMessageWithItsPopUp() {
        // pending_debt is also present, but the payment-method code still yields
        // MessagePopUpError, so it ranks above the pending debt.
        val error = refused(""""selected_payment_method_not_available_for_product","pending_debt"""",
            ""","pop_up":{"title":"Pay by card"}""") as NordaVanException.MessagePopUpError

        assertEquals("Not now", error.errorMessage)
        // The pop_up gives only a title, so its other four fields read as null.
        assertEquals(GarraNexPopUp("Pay by card", null, null, null, null), error.popUp)
    }

    @Test
    fun aShopperActionIsAnAuthenticationStepWithTheServersAction() {
        // ChallengeShopper with a psd2_action object becomes a PSD2 authentication step whose
        // state carries the action's token and timeout.
        val error = refused(""""ChallengeShopper"""", ""","psd2_action":{"payment_data":"pd",
            "payment_method_type":"scheme","token":"tk","type":"threeDS2Challenge","timeout_in_seconds":60}""")
            as NordaVanException.AuthenticationError.Psd2AuthenticationError

        assertTrue(error.isAuthenticatingStep)
        val state = error.psd2AuthenticationState as Psd2Result.ChallengeResult.ChallengeShopperResult
        assertEquals("tk", state.action.token)
        assertEquals(60, state.timeoutInSeconds)
    }

    @Test
    fun anIdVerificationOrAPopUpOrAnyOtherCodeTakeTheirOwnError() {
        // The action's "selfie" value is read into SELFIE_VERIFICATION.
        val verification = refused(""""required_id_verification"""", ""","required_id_verification_action":{
            "action":"selfie","check_id":"c-1"}""") as NordaVanException.ActionError
        assertEquals(VerificationType.SELFIE_VERIFICATION, verification.action.action)
        // The same code "surge" gives PopUpError when a pop_up is present and InfoError, keeping
        // the code list and the message, when it is not.
        assertEquals("Heads up", (refused(""""surge"""", ""","pop_up":{"title":"Heads up"}""")
            as NordaVanException.PopUpError).popUp.title)
        val other = refused(""""surge"""") as NordaVanException.InfoError
        assertEquals(listOf("surge"), other.errorCodes)
        assertEquals("Not now", other.errorMessage)
    }

    @Test
    fun withoutABodyATimeoutThenTheStatusThenTheMessageDecide() {
        val mapper = client(IOException())
        // A SocketTimeoutException has no body, yet it maps to the single code "timeout".
        assertEquals(listOf("timeout"), mapper.createErrorResult(SocketTimeoutException("slow"), draft).errorCodes)
        // "unavailable" is not JSON, so the 503 status itself decides and becomes a CodeError.
        val status = mapper.createErrorResult(serverError(503, "unavailable"), draft) as NordaVanException.CodeError
        assertEquals(503, status.code)
        // An IOException that is not a server error carries no codes; its message "offline"
        // becomes the info.
        val bare = mapper.createErrorResult(IOException("offline"), draft) as NordaVanException.InfoError
        assertNull(bare.errorCodes)
        assertEquals("offline", bare.info)
    }

    @Test
    fun aConflictWithNoReadableJourneyIsTheMappedError() {
        // create emits the mapped error through the Observable, and test().errors() collects it;
        // single() requires exactly one.
        val error = client(serverError(409, "not a journey")).create(draft).test().errors().single()

        // The 409 status becomes the error's only code, as text.
        assertEquals(listOf("409"), (error as NordaVanException.CodeError).errorCodes)
    }
}
