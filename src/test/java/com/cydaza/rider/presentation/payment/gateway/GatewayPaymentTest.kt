package com.cydaza.rider.presentation.payment.gateway

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.StubServer
import testsupport.signInToStartedApp

/** Job 25 (gateway payment): in the started app, the gateway screen opens the PayPal page, and the agreement it sends back becomes the rider's payment method. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class GatewayPaymentTest {

    @After
    fun gatewayOff() = RiderOnStub.billing("gateway_authorised" to false)

    @Test
    fun signedAgreementIsAddedAsPaymentMethod() {
        ShadowChoreographer.setPaused(true) // frames wait for the clock: the screen's endless animations would keep it running
        val rider = RiderOnStub.signUp()
        signInToStartedApp(rider.token)
        RiderOnStub.billing("gateway_authorised" to true)
        val opening = Intent().putExtras(AddExternalPaymentMethodGatewayActivity.createBundle("paypal", false))

        val controller = Robolectric.buildActivity(AddExternalPaymentMethodGatewayActivity::class.java, opening).setup()
        val screen = controller.get()

        var page: Intent? = null
        AuthStack.awaitMain("the gateway's page") { frame(); page = shadowOf(screen).nextStartedActivity; page != null }
        assertTrue(page!!.dataString, page!!.dataString!!.startsWith(StubServer.url + "gateway/paypal"))
        // The gateway's redirect back to the app, with the signed agreement.
        controller.newIntent(Intent(Intent.ACTION_VIEW,
            Uri.parse("cydaza://gateway?code=auth-code&gateway_type=paypal&mobile_anchor=action&agreement_id=AG-77")))
        AuthStack.awaitMain("the screen closed") { frame(); screen.isFinishing } // after its 2.5 s success pause

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val methods = AuthStack.call("GET", "rider/api/v2/payment_methods", token = rider.token).getJSONObject("response").getJSONArray("payment_methods")
        // The agreement, once, whatever other methods the rider holds.
        val shown = (0 until methods.length()).map { methods.getJSONObject(it).let { m -> m.getString("gateway_type") + " " + m.getString("title") } }
        assertEquals(shown.toString(), 1, shown.count { it == "paypal Account AG-77" })
    }
}

/** One frame's worth of the paused clock: frames, the screen's effects and its delayed posts run. */
private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
