package app.payment.debt

import android.os.Looper
import android.view.View
import app.analytics.payment.PaymentMethodsEvent
import app.analytics.payment.PaymentView
import app.analytics.payment.PaymentViewState
import app.ui.base.RendererListAdapter
import com.cydaza.rider.R
import com.cydaza.rider.presentation.payment.PaymentActivity
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import payment7.GatewayType
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp

/** Job 27 (settle an outstanding debt): in the started app, paying the debt with the rider's PayPal account on the debt screen clears it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class SettleDebtTest {

    @After
    fun billingOff() = RiderOnStub.billing("gateway_authorised" to false)

    @Test
    fun paidDebtIsCleared() {
        ShadowChoreographer.setPaused(true) // frames wait for the clock: the screen's endless animations would keep it running
        val rider = RiderOnStub.signUp()
        val graph = signInToStartedApp(rider.token)
        RiderOnStub.billing("gateway_authorised" to true)
        val paypal = graph.paymentGatewayRepository.fetchPaymentMethod(GatewayType.PAYPAL).blockingFirst() // a PayPal account linked
        AuthStack.call("POST", "__test/users/${rider.id}/debt", JSONObject().put("amount", 1250))
        // What ProductFlowNavigatorImpl.startPaymentFlow leaves for the payment screen before opening it.
        graph.viewStateSink.saveViewState(PaymentView::class,
            PaymentViewState(PaymentMethodsEvent.EntryPoint.MOVO, null, shouldJumpToDebtDirectly = true))

        val screen = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()

        fun debt() = screen.supportFragmentManager.fragments.filterIsInstance<PaymentDebtFragment>().singleOrNull()
        AuthStack.awaitMain("the debt screen") { frame(); debt()?.view != null && debt()!!.binding.debtAmount.text.isNotEmpty() }
        assertEquals("€12.50", debt()!!.binding.debtAmount.text.toString())
        val methods = debt()!!.binding.recyclerView.adapter as RendererListAdapter<*>
        AuthStack.awaitMain("the rider's methods") { frame(); methods.copyItems().any { it is PaymentMethod } }
        val row = methods.copyItems().filterIsInstance<PaymentMethod>().single()
        assertEquals(paypal.id, row.method.id)
        // The row's select button, as the rider taps it (the list lays its rows out at the next frame). The button drops a
        // tap within 500 ms of the device's start (ThrottledClickListener), and the looper's clock here starts near 0.
        val list = debt()!!.binding.recyclerView
        AuthStack.awaitMain("the row's select button") { frame(); list.findViewById<View>(R.id.selectButton) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        list.findViewById<View>(R.id.selectButton)!!.performClick()

        fun debtOnServer() = AuthStack.call("GET", "rider/api/user", token = rider.token).getJSONObject("response").optJSONObject("payments_debt_info")
        AuthStack.awaitMain("the debt paid") { frame(); debtOnServer() == null }
    }
}

/** One frame's worth of the paused clock: frames, the screen's effects and its delayed posts run. */
private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
