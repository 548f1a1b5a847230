package com.cydaza.movo.presentation.ixdenia

import app.balance.BalanceError
import app.balance.MovementType
import app.journey3.NordaVanPaymentMethod
import com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import testsupport.StubServer
import java.util.UUID

/** Job 52 (vehicle sharing wallet): a paid top-up raises the balance, with movements and a receipt; debt blocks it. */
@RunWith(RobolectricTestRunner::class)
class WalletTopUpTest {

    private val rider = RiderOnStub.signUp()
    private val http = OkHttpClient()

    /** The wallet resource and use cases as IxdeNiaDataModule builds them for the wallet screens. */
    private val module = IxdeNiaDataModule()
    private val wallet = RuntimeEnvironment.getApplication().let { context ->
        module.provideIxdeNiaResource(
            module.provideIxdeNiaApi(module.provideIxdeNiaApiDefinition(rider.environment, rider.apiClient)),
            module.provideBannerDataSource(context), module.provideLocalTermsDataSource(context)
        )
    }

    @After
    fun billingOff() = RiderOnStub.billing("gateway_authorised" to false)

    @Test
    fun paidTopUpIsCreditedWithMovementsAndReceipt() {
        RiderOnStub.billing("gateway_authorised" to true)
        val paypal = linkPaypal()
        val options = module.provideRechargeOptionsUseCase(wallet).execute().blockingFirst()
        assertEquals("€0.00", options.currentBalanceFormatted)
        val chosen = options.rechargeOptions.single { it.isSelected }
        val orderId = UUID.randomUUID().toString()

        module.provideConfirmRechargeUseCase(wallet)
            .createRechargePayment(orderId, chosen.id, NordaVanPaymentMethod(paypal, "paypal"), false, null, null, null)
            .blockingFirst()

        val history = module.provideBalanceHistoryUseCase(wallet, InPlaceSchedulers).getRechargeHistory(1).blockingFirst()
        assertEquals(chosen.finalBalanceFormatted, history.currentBalanceFormatted)
        assertEquals(listOf(MovementType.BONUS, MovementType.DEPOSIT), history.movements.items.map { it.type })
        assertEquals(setOf(orderId), history.movements.items.map { it.orderId }.toSet())
        val receiptUrl = module.provideBalanceMovementReceiptUseCase(wallet, InPlaceSchedulers).getReceiptUrl(orderId).blockingFirst()
        assertTrue(get(receiptUrl).contains("Paid: ${chosen.costAmountFormatted}"))
    }

    @Test
    fun riderWithPendingDebtIsSentToSettleIt() {
        RiderOnStub.billing("gateway_authorised" to true)
        val paypal = linkPaypal()
        post("__test/users/${rider.id}/debt", JSONObject().put("amount", 1250))

        val refused = module.provideConfirmRechargeUseCase(wallet)
            .createRechargePayment(UUID.randomUUID().toString(), "recharge_20", NordaVanPaymentMethod(paypal, "paypal"), false, null, null, null)
            .test().await()

        // BalanceError.Unavailable is what RechargeConfirmationViewModel answers by opening the payment methods.
        refused.assertError(BalanceError.Unavailable::class.java)
        assertEquals("€0.00", module.provideBalanceHistoryUseCase(wallet, InPlaceSchedulers).getRechargeHistory(1).blockingFirst().currentBalanceFormatted)
    }

    /** Set-up, not the wallet path: a PayPal account linked as the rider's payment method; returns its id. */
    private fun linkPaypal(): String {
        val request = Request.Builder().url(StubServer.url + "rider/api/v2/payment_methods/create")
            .header("Authorization", "Bearer ${rider.token}")
            .post(JSONObject().put("gateway_type", "paypal").toString().toRequestBody("application/json".toMediaType())).build()
        return JSONObject(http.newCall(request).execute().use { it.body!!.string() }).getJSONObject("response").getString("id")
    }

    private fun post(path: String, body: JSONObject) = http.newCall(Request.Builder().url(StubServer.url + path)
        .post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute().close()

    private fun get(url: String) = http.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
}
