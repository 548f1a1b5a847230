/*
 * Exercises the Cydaza Go screen by emitting its intents in the started app. One test walks the
 * landing, plan list and subscription screens, then checks the server recorded the monthly plan.
 * The other turns payment authorisation off before subscribing and expects a refused-payment
 * navigation and an unsubscribed rider. Both link a PayPal method while the stub authorises
 * payments. The After hook turns authorisation back off, so the stub's billing setting does not
 * carry into later tests.
 */
package com.cydaza.rider.presentation.cabifygo

import androidx.fragment.app.Fragment
import cabifygolanding.CydazaGoLandingFragment
import cabifygomvi.CydazaGoIntent
import cabifygonavigation.CydazaGoNavigation
import cabifygomvi.CydazaGoPlan
import cabifygoplanlist.CydazaGoPlanListFragment
import cabifygosubscription.CydazaGoSubscriptionFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.StubServer
import testsupport.signInToStartedApp

/** Job 62 (Cydaza Go subscription plan): on the Cydaza Go screen, the plans are shown, and paying one subscribes the rider unless the payment is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class CydazaGoSubscriptionTest {

    /**
     * Each test instance signs up its own rider, so subscription state starts empty.
     */
    private val rider = RiderOnStub.signUp()

    @After
    fun billingOff() = RiderOnStub.billing("gateway_authorised" to false)

    /**
     * getSerializable(String) is deprecated and the casts to List<CydazaGoPlan> are unchecked, so
     * both warnings are suppressed for this test.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    @Test
    fun planShownThenPaidSubscribesTheRider() {
        RiderOnStub.billing("gateway_authorised" to true)
        val paypal = linkPaypal()
        signInToStartedApp(rider.token)
        val screen = Robolectric.buildActivity(CydazaGoActivity::class.java).setup().get()
        // A local helper rather than a value, because each navigation replaces the fragment in
        // android.R.id.content.
        fun shown(): Fragment? = screen.supportFragmentManager.findFragmentById(android.R.id.content)

        AuthStack.awaitMain("the landing") { shown() is CydazaGoLandingFragment }
        assertEquals("Cydaza Go", shown()!!.requireArguments().getString("name"))

        // Emitting the intent stands in for the tap, so the flow runs without finding the button.
        screen.emit(CydazaGoIntent.ShowPlans) // the landing's "see plans" button
        AuthStack.awaitMain("the plans") { shown() is CydazaGoPlanListFragment }
        val plans = shown()!!.requireArguments().getSerializable("plans") as List<CydazaGoPlan>
        // The server's plan order is fixed, so plans[0] below is go-monthly.
        assertEquals(listOf("go-monthly", "go-yearly"), plans.map { it.id })

        screen.emit(CydazaGoIntent.Subscribe(plans[0].id, paypal)) // the checkout's pay button, with the linked PayPal account
        AuthStack.awaitMain("the subscription") { shown() is CydazaGoSubscriptionFragment }
        assertEquals(plans[0], shown()!!.requireArguments().getSerializable("plan"))
        // The server records the subscription against the plan id sent at checkout, not just the
        // screen shown.
        assertEquals("go-monthly", authorised("rider/api/v1/subscription/subscribed").getString("plan_id"))
    }

    @Test
    fun refusedPaymentLeavesTheRiderUnsubscribed() {
        // Authorisation is on while the PayPal account is linked and off only afterwards. Linking
        // succeeds, and only the subscription charge meets a refusal.
        RiderOnStub.billing("gateway_authorised" to true)
        val paypal = linkPaypal()
        RiderOnStub.billing("gateway_authorised" to false)
        signInToStartedApp(rider.token)
        val screen = Robolectric.buildActivity(CydazaGoActivity::class.java).setup().get()
        // Records every navigation from here on, so the refusal can be found even if a later
        // landing replaces the shown fragment.
        val wentTo = screen.cydazaGoNavigationSubject.test()

        screen.emit(CydazaGoIntent.Subscribe("go-monthly", paypal))
        // the screen's first load may end after the refusal, and its landing come last
        AuthStack.awaitMain("the refusal") { CydazaGoNavigation.SubscribeFailed(refused = true) in wentTo.values() }
        // After a refusal the server must still report subscribed as false.
        assertFalse(authorised("rider/api/v1/subscription/subscribed").getBoolean("subscribed"))
    }

    /** Set-up, not the subscription path: a PayPal account linked as the rider's payment method; returns its id. */
    private fun linkPaypal(): String = JSONObject(OkHttpClient().newCall(Request.Builder().url(StubServer.url + "rider/api/v2/payment_methods/create")
        .header("Authorization", "Bearer ${rider.token}")
        .post(JSONObject().put("gateway_type", "paypal").toString().toRequestBody("application/json".toMediaType())).build())
        .execute().use { it.body!!.string() }).getJSONObject("response").getString("id")

    /**
     * An authorised GET that parses the whole body as a JSON object.
     */
    private fun authorised(path: String): JSONObject = JSONObject(OkHttpClient().newCall(Request.Builder().url(StubServer.url + path)
        .header("Authorization", "Bearer ${rider.token}").build()).execute().use { it.body!!.string() })
}
