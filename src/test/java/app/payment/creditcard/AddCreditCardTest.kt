package app.payment.creditcard

import android.os.Looper
import api.RetrofitServiceFactory
import app.di.modules4.MyPaymentMethodsFragment
import app.di.modules4.PaymentMethodUiState
import com.cydaza.rider.data.payment.card.JalrevikApiDefinition
import com.cydaza.rider.presentation.payment.PaymentActivity
import creditcard.CreditCardFormData
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import payment.list.renderers.PaymentMethodsAdapter
import payment.selector.PaymentMethodOptionSelectorFragment
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp

/**
 * Job 24 (payment methods): in the started app, the payment screen lists the rider's card as their method, and
 * removing it there empties the rider's methods and
 * leaves the screen offering methods to add. The card form's processor has a fixed host in the app, so the card is
 * tokenised as CreditCardModule's chain does it, with the stand-in playing the processor on the stub's URL.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class AddCreditCardTest {

    @Test
    fun addedCardIsListedAndCanBeRemoved() {
        ShadowChoreographer.setPaused(true) // frames wait for the clock: the screen's endless animations would keep it running
        val rider = RiderOnStub.signUp()
        val processor = RetrofitServiceFactory(testsupport.StubServer.url, rider.apiClient).createService(JalrevikApiDefinition::class)
        val cards = CreditCardModule()
        val card = cards.provideCreditCardResource(cards.provideCreditCardApi(cards.provideCreditCardApiDefinition(rider.environment, rider.apiClient), processor))
            .tokenizeCreditCard("env-key", CreditCardFormData("Ana Test", "4111111111111111", "12", "2031", "123")).blockingGet()
        signInToStartedApp(rider.token)

        val screen = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()

        fun methods() = screen.supportFragmentManager.fragments.filterIsInstance<MyPaymentMethodsFragment>().single()
        fun rows() = (methods().binding.recyclerView.adapter as PaymentMethodsAdapter).copyItems().filterIsInstance<PaymentMethodUiState.PaymentMethod>()
        AuthStack.awaitMain("the rider's methods") { frame(); screen.supportFragmentManager.fragments.any { it is MyPaymentMethodsFragment } && rows().isNotEmpty() }
        assertEquals(listOf(card.id), rows().map { it.id })
        fun onServer() = AuthStack.call("GET", "rider/api/v2/payment_methods", token = rider.token).getJSONObject("response")
        assertEquals("Visa •••• 1111", onServer().getJSONArray("payment_methods").getJSONObject(0).getString("title"))
        assertEquals(card.id, onServer().getString("selected_payment_method"))

        methods().presenter.deletePaymentMethod(rows().single())

        AuthStack.awaitMain("the card removed") { frame(); onServer().getJSONArray("payment_methods").length() == 0 }
        // With no method left, the screen moves on to the options for adding one.
        AuthStack.awaitMain("the method options") { frame(); screen.supportFragmentManager.fragments.any { it is PaymentMethodOptionSelectorFragment } }
    }
}

/** One frame's worth of the paused clock: frames, the screen's effects and its delayed posts run. */
private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
