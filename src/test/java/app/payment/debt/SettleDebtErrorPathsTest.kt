/*
 * Builds the debt payment repository the way the app's modules do, on a signed-up rider, with
 * schedulers that run work in place. It drives the stub server's test-only endpoints over plain
 * OkHttp to link a payment method, set a debt and switch gateway authorisation. The test links an
 * account while billing is on, sets the debt, turns billing off, pays, and expects the debt amount
 * unchanged.
 */
package app.payment.debt

import api.RetrofitServiceFactory
import app.di.modules4.PaymentModule
import com.cydaza.rider.data.payment.direct.AddPaymentApiDefinition
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payment.gateway.AddPaymentRepository
import payment7.GatewayType
import io.reactivex.schedulers.Schedulers
import scheduling.SchedulerProvider2
import scheduling.ThreadExecutor
import testsupport.SignedUpRider
import testsupport.StubServer

/** Job 27 (settle an outstanding debt): paying the debt with a linked PayPal account clears it; unpaid, it stays. */
@RunWith(RobolectricTestRunner::class)
class SettleDebtErrorPathsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly signed-up rider.
     */
    private val rider = SignedUpRider.create()
    private val environment = SignedUpRider.environment
    private val http = OkHttpClient()

    /**
     * Runs even when a test fails, so billing is left off for whatever runs next.
     */
    @After
    fun billingOff() { billing(false) }

    /** Runs the use case's work in place, on the test thread. */
    private val inPlace = object : SchedulerProvider2 {
        // Trampoline runs work on the calling thread, so blockingGet returns only after the whole
        // chain has run.
        override fun backgroundScheduler() = Schedulers.trampoline()
        override fun mainScheduler() = Schedulers.trampoline()
        // Runs each command at once on the caller's thread.
        override val threadExecutor = object : ThreadExecutor { override fun execute(command: Runnable) = command.run() }
    }

    /** The PaymentGatewayRepository, as RiderUserComponent.getPaymentGatewayRepository builds it. */
    private val gateway = AddPaymentRepository(RetrofitServiceFactory(environment.serverApiUrl, rider.apiClient).createService(AddPaymentApiDefinition::class))

    /** PaymentModule.providePaymentRepository over PaymentDataModule's repository, as PaymentDebtPresenter gets it. */
    private val payDebt = PaymentDataModule().let { m ->
        val repository = m.providePaymentRepository(
            m.providePaymentMethodApi(m.providePaymentMethodApiDefinition(environment, rider.apiClient)),
            m.providePaymentMethodOptionsApi(m.providePaymentMethodOptionsApiDefinition(environment, rider.apiClient)),
            gateway, notUsed(), m.provideLocalPaymentMethodDataSource(RuntimeEnvironment.getApplication()),
        )
        // Passing inPlace keeps the payment on the test thread.
        PaymentModule().providePaymentRepository(repository, inPlace)
    }

    @Test
    fun unauthorisedPaymentLeavesTheDebt() {
        // The order matters: linking needs billing on, and the debt is set before billing is
        // turned off.
        val paypalId = linkPaypal()
        owe(1250)
        billing(false)

        // Only a non-null result is required here; the outcome is judged by the server's debt
        // below.
        assertNotNull(payDebt.createPayment(paypalId).blockingGet())

        // The full 1250 cents must remain; the !! requires the server still to report debt info.
        assertEquals(1250, debtInfo()!!.getInt("amount"))
    }

    /** Set-up: a PayPal account linked as payment method (the gateway authorises from here on). */
    private fun linkPaypal(): String {
        billing(true)
        // Billing is switched on first so the gateway can link the account; the id of the first
        // emission is what the payment is made with.
        return gateway.fetchPaymentMethod(GatewayType.PAYPAL).blockingFirst().id
    }

    /** The billing side's switch for external gateways (test-only endpoint). */
    private fun billing(on: Boolean) = post("__test/billing", JSONObject().put("gateway_authorised", on))

    /**
     * The user id is fetched from the server on each call rather than kept.
     */
    private fun owe(cents: Int) = post("__test/users/${user().getString("id")}/debt", JSONObject().put("amount", cents))

    private fun post(path: String, body: JSONObject) =
        call(Request.Builder().url(StubServer.url + path).post(body.toString().toRequestBody("application/json".toMediaType())).build())

    private fun user() = JSONObject(call(Request.Builder().url(StubServer.url + "rider/api/user")
        .header("Authorization", "Bearer ${rider.accessToken}").build())).getJSONObject("response")

    /**
     * optJSONObject gives null when the server leaves the debt info out.
     */
    private fun debtInfo(): JSONObject? = user().optJSONObject("payments_debt_info")

    /**
     * use closes the response after its body is read; the !! requires a body.
     */
    private fun call(request: Request) = http.newCall(request).execute().use { it.body!!.string() }

    /** The user repository PaymentMethodRepository holds but the debt payment never reads. */
    private inline fun <reified T> notUsed(): T = java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        error("${m.name} is not on the debt path")
    } as T
}
