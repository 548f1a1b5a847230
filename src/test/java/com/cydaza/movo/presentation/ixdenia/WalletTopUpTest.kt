package com.cydaza.movo.presentation.ixdenia

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.balance.BalanceError
import app.balance.MovementType
import app.balance.RechargeOption
import app.journey3.NordaVanPaymentMethod
import com.cydaza.movo.presentation.ixdenia.injector.DaggerIxdeNiaComponent
import balancehistory.BalanceHistoryFragment
import balancehistory.BalanceHistoryViewModel
import com.cydaza.rider.R
import ixdenia.rechargeoptions.RechargeOptionsFragment
import ixdenia.rechargeoptions.WalletRechargeViewModel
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.StubServer
import testsupport.signInToStartedApp
import java.util.UUID

/**
 * Job 52 (vehicle sharing wallet): in the started app, a paid top-up chosen on the wallet's screens raises the
 * balance shown in its history, with movements and a receipt; a rider with debt is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the native graphics runtime has no Linux Arm build
class WalletTopUpTest {

    private val rider = RiderOnStub.signUp()
    private val http = OkHttpClient()

    @After
    fun billingOff() = RiderOnStub.billing("gateway_authorised" to false)

    @Test
    fun paidTopUpIsCreditedWithMovementsAndReceipt() {
        val (screen, chosen, paypal) = topUpChosenOnTheWallet()
        val orderId = UUID.randomUUID().toString()

        confirmRecharge(screen).createRechargePayment(orderId, chosen.id, NordaVanPaymentMethod(paypal, "paypal"), false, null, null, null)
            .blockingFirst()

        // The wallet opened again shows its balance history.
        val wallet = Robolectric.buildActivity(IxdeNiaActivity::class.java).setup().get()
        val history = wallet.shown<BalanceHistoryFragment, BalanceHistoryViewModel>()
        AuthStack.awaitMain("the credited balance") { history.state.totalBalanceFormatted == chosen.finalBalanceFormatted }
        AuthStack.awaitMain("the movements") { history.state.balanceHistory?.size == 2 }
        val movements = history.state.balanceHistory!!
        assertEquals(listOf(MovementType.BONUS, MovementType.DEPOSIT), movements.map { it.type })
        assertEquals(setOf(orderId), movements.map { it.orderId }.toSet())
        history.onHistoryItemClicked(movements.first())
        AuthStack.awaitMain("the receipt") { shadowOf(wallet).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertTrue(get(shadowOf(wallet).nextStartedActivity.data.toString()).contains("Paid: ${chosen.costAmountFormatted}"))
    }

    @Test
    fun riderWithPendingDebtIsSentToSettleIt() {
        post("__test/users/${rider.id}/debt", JSONObject().put("amount", 1250))
        val (screen, chosen, paypal) = topUpChosenOnTheWallet()

        val refused = confirmRecharge(screen)
            .createRechargePayment(UUID.randomUUID().toString(), chosen.id, NordaVanPaymentMethod(paypal, "paypal"), false, null, null, null)
            .test().await()

        // BalanceError.Unavailable is what RechargeConfirmationViewModel answers by opening the payment methods.
        refused.assertError(BalanceError.Unavailable::class.java)
    }

    /**
     * The wallet opened on its balance history; its recharge action opens the options, which list the top-ups (one
     * selected) and the rider's PayPal, taken as the options screen's continue takes them on.
     */
    private fun topUpChosenOnTheWallet(): Triple<IxdeNiaActivity, RechargeOption, String> {
        RiderOnStub.billing("gateway_authorised" to true)
        val paypal = linkPaypal()
        signInToStartedApp(rider.token)
        val screen = Robolectric.buildActivity(IxdeNiaActivity::class.java).setup().get()
        val history = screen.shown<BalanceHistoryFragment, BalanceHistoryViewModel>()
        AuthStack.awaitMain("the balance") { history.state.totalBalanceFormatted.isNotEmpty() }

        history.onHelpClicked()
        val options = screen.shown<RechargeOptionsFragment, WalletRechargeViewModel>()
        AuthStack.awaitMain("the top-ups and payment methods") {
            options.state.rechargeOptions != null && options.state.paymentMethods.orEmpty().any { it.paymentMethod.id == paypal }
        }
        options.onPaymentMethodSelected(options.state.paymentMethods!!.single { it.paymentMethod.id == paypal })
        assertEquals(paypal, options.findSelectedPaymentMethod(options.state)!!.paymentMethod.id)
        return Triple(screen, options.state.rechargeOptions!!.single { it.isSelected }, paypal)
    }

    /**
     * The recharge use case of the wallet's component, as its confirmation screen's view model calls it: that view
     * model can't be made here, as the 3-D Secure helper it takes rejects the app's Adyen client key for the build's
     * environment (a "test_" key in a live build: values/strings.xml adyen_client_key, asked of the lead).
     */
    private fun confirmRecharge(screen: IxdeNiaActivity) =
        (screen.getComponent() as DaggerIxdeNiaComponent.IxdeNiaComponentImpl).rechargePaymentRepositoryProvider.get()

    /** The view model of the wallet screen [F] once it shows in the activity, as the fragment gets it. */
    private inline fun <reified F : Fragment, reified M : ViewModel> IxdeNiaActivity.shown(): M {
        AuthStack.awaitMain("${F::class.simpleName}") { supportFragmentManager.findFragmentById(R.id.container) is F }
        return ViewModelProvider(supportFragmentManager.findFragmentById(R.id.container)!!, riderViewModelFactory)[M::class.java]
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
