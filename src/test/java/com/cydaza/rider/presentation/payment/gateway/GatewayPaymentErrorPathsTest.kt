package com.cydaza.rider.presentation.payment.gateway

import api.RetrofitServiceFactory
import com.cydaza.rider.data.payment.direct.AddPaymentApiDefinition
import com.cydaza.rider.presentation.payment.gateway.injector.AddExternalPaymentMethodGatewayModule
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payment.gateway.AddPaymentRepository
import testsupport.SignedUpRider
import testsupport.StubServer

/** Job 25 (gateway payment): the PayPal agreement the rider signs on the gateway's page becomes a payment method, only if the gateway confirms it. */
@RunWith(RobolectricTestRunner::class)
class GatewayPaymentErrorPathsTest {

    private val rider = SignedUpRider.create()
    private val env = SignedUpRider.environment

    /** PaymentDataModule's repository, which GatewayViewModel's token source and account linking call. */
    private val payments = PaymentDataModule().let { m ->
        m.providePaymentRepository(
            m.providePaymentMethodApi(m.providePaymentMethodApiDefinition(env, rider.apiClient)),
            m.providePaymentMethodOptionsApi(m.providePaymentMethodOptionsApiDefinition(env, rider.apiClient)),
            // The PaymentGatewayRepository, as RiderUserComponent.getPaymentGatewayRepository builds it.
            AddPaymentRepository(RetrofitServiceFactory(env.serverApiUrl, rider.apiClient).createService(AddPaymentApiDefinition::class)),
            notUsed(), m.provideLocalPaymentMethodDataSource(RuntimeEnvironment.getApplication()),
        )
    }

    @After
    fun gatewayOff() { gateway(false) }

    @Test
    fun agreementTheGatewayDoesNotConfirmIsNotAdded() {
        assertNotNull(payments.addPaymentMethod("auth-code", "paypal", "action", "AG-78").blockingGet())

        assertEquals(emptyList<Any>(), payments.getAvailablePaymentMethods(null).blockingFirst())
    }

    /** The billing side's switch for external gateways (test-only endpoint). */
    private fun gateway(authorised: Boolean) = OkHttpClient().newCall(Request.Builder().url(StubServer.url + "__test/billing")
        .post("""{"gateway_authorised":$authorised}""".toRequestBody("application/json".toMediaType())).build()).execute().close()

    /** The user repository PaymentMethodRepository holds but these calls never read. */
    private inline fun <reified T> notUsed(): T = java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        error("${m.name} is not on the gateway path")
    } as T
}
