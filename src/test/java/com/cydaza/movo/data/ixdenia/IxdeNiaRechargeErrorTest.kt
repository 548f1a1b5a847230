/*
 * Each test makes IxdeNiaApiClient.createJourneyPayment run against an API definition whose
 * confirmRecharge fails with a chosen Throwable, then checks the one error that the returned
 * Observable emits. Every other method of that definition is delegated to a reflection proxy that
 * throws, so a call to anything but confirmRecharge fails the test. Server refusals are built as
 * CydazaServerException around a 402 Retrofit error response carrying the given body.
 */
package com.cydaza.movo.data.ixdenia

import app.balance.BalanceError
import app.journey3.NordaVanPaymentInfo
import com.cydaza.api.exception.CydazaServerException
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import psd22.Psd2Result
import retrofit2.Response
import java.io.IOException

/**
 * Job 52 (vehicle-sharing wallet top-up): what a refused recharge order (POST /rider/api/v1/wallet/orders) becomes in
 * IxdeNiaApiClient, which RechargeConfirmationViewModel answers: a shopper-action code asks for strong customer
 * authentication with the server's action, and any other refusal is offered again (a pending debt is job 52's test).
 */
class IxdeNiaRechargeErrorTest {

    /**
     * Collects the client's error through test().errors().single(), which fails unless the stream
     * ends with exactly one error.
     */
    private fun refusedWith(failure: Throwable): Throwable {
        val definition = object : IxdeNiaApiDefinition by unused() {
            override fun confirmRecharge(nordaVanPaymentInfo: wallet.api.IxdeNiaConfirmRechargePayload) =
                Observable.error<http.response.RiderResponse<walletapi.ConfirmRechargeApiModel>>(failure)
        }
        return IxdeNiaApiClient(definition).createJourneyPayment("order-1", "option-20", NordaVanPaymentInfo())
            .test().errors().single()
    }

    /**
     * The body is sent as application/json with status 402, so the client has to parse the JSON in
     * the error response itself.
     */
    private fun serverError(body: String) = CydazaServerException("402 Payment Required",
        Response.error<Any>(402, body.toResponseBody("application/json".toMediaType())), IOException())

    /**
     * Every method call on this proxy throws UnsupportedOperationException.
     */
    private fun unused() = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader,
        arrayOf(IxdeNiaApiDefinition::class.java)) { _, _, _ -> throw UnsupportedOperationException() }
        as IxdeNiaApiDefinition

    @Test
    fun aShopperActionCodeAsksForAuthenticationWithTheServersAction() {
        // The cast fails with ClassCastException if the client maps this body to any other
        // BalanceError.
        val error = refusedWith(serverError("""{"response":{"error_code":"IdentifyShopper","psd2_action":{
            "payment_data":"pd-1","payment_method_type":"scheme","token":"tk-1","type":"threeDS2Fingerprint",
            "timeout_in_seconds":90}}}""")) as BalanceError.Psd2ActionNeeded

        assertEquals(listOf("IdentifyShopper"), error.errorCodes)
        // The timeout of 90, the token and the payment data must come straight from psd2_action in
        // the body.
        val state = error.psd2AuthenticationState as Psd2Result.ChallengeResult.IdentifyShopperResult
        assertEquals(90, state.timeoutInSeconds)
        assertEquals("tk-1", state.action.token)
        assertEquals("pd-1", state.action.paymentData)
    }

    @Test
    fun anyOtherRefusalIsOfferedAgain() {
        // The three cases are a different error code, a body that is not JSON, and a plain
        // IOException with no server response. assertSame means all three give the single Retry
        // instance.
        assertSame(BalanceError.Retry, refusedWith(serverError("""{"response":{"error_code":"card_declined"}}""")))
        assertSame(BalanceError.Retry, refusedWith(serverError("not json")))
        assertSame(BalanceError.Retry, refusedWith(IOException("offline")))
    }
}
