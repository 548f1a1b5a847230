package app.payment.creditcard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.modules4.MyPaymentMethodsFragment
import app.di.modules4.PaymentMethodUiState
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.form.FormEditTextField
import com.cydaza.rider.presentation.payment.PaymentActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import payment.list.renderers.PaymentMethodsAdapter
import payment.selector.PaymentMethodOptionSelectorFragment
import payment.selector.PaymentMethodOptionUiModel
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.shownTexts
import testsupport.signInToStartedApp

/**
 * Job 24 (payment methods): in the started app, a new rider's payment screen offers the methods to add; the card typed
 * into the card form opened there is tokenised by the processor (the server stand-in, at the environment setting's
 * address), saved as the rider's method and listed on the screen, and removing it there empties the rider's methods.
 * A number that fails the form's own check is refused by the form: it says why and sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class AddCreditCardTest {

    @Test
    fun cardTypedInTheFormIsAddedListedAndRemoved() {
        val rider = RiderOnStub.signUp()
        val screen = openCardForm(rider)
        val form = screen.form()
        form.type(R.id.creditCardNumberField, "4111111111111111")
        form.type(R.id.creditCardExpirationField, "1231") // the field's mask puts the slash in: 12/31
        form.type(R.id.creditCardCvcField, "123")
        tap(form.requireViewById(R.id.confirmButton))

        val saved = screen.getString(R.string.payments_add_card_success_title)
        screen.await("the card saved") { frame(); saved in screen.shownTexts() }
        tap(form.requireViewById<View>(R.id.inFlightView).requireViewById<View>(R.id.actionButton))

        fun methods() = screen.supportFragmentManager.fragments.filterIsInstance<MyPaymentMethodsFragment>().singleOrNull()
        fun rows() = (methods()!!.binding.recyclerView.adapter as PaymentMethodsAdapter).copyItems().filterIsInstance<PaymentMethodUiState.PaymentMethod>()
        AuthStack.awaitMain("the card listed") { frame(); methods()?.view != null && rows().isNotEmpty() }
        screen.await("the card's title shown") { frame(); "Visa •••• 1111" in screen.shownTexts() }
        val onServer = methodsOnServer(rider).getJSONArray("payment_methods").getJSONObject(0)
        assertEquals("Expires 12/2031", onServer.getString("subtitle"))
        assertEquals(listOf(onServer.getString("id")), rows().map { it.id })
        assertEquals(onServer.getString("id"), methodsOnServer(rider).getString("selected_payment_method"))

        methods()!!.presenter.deletePaymentMethod(rows().single())

        AuthStack.awaitMain("the card removed") { frame(); methodsOnServer(rider).getJSONArray("payment_methods").length() == 0 }
        // With no method left, the screen moves on to the options for adding one.
        AuthStack.awaitMain("the method options") { frame(); screen.supportFragmentManager.fragments.any { it is PaymentMethodOptionSelectorFragment } }
    }

    @Test
    fun numberFailingTheFormsCheckIsRefusedThere() {
        val rider = RiderOnStub.signUp()
        val screen = openCardForm(rider)
        val form = screen.form()
        form.type(R.id.creditCardNumberField, "4111111111111112")
        form.type(R.id.creditCardExpirationField, "1231")
        form.type(R.id.creditCardCvcField, "123")
        frame()

        val number = form.requireViewById<FormEditTextField>(R.id.creditCardNumberField)
        assertEquals(View.VISIBLE, number.errorMessage.visibility)
        assertEquals(screen.getString(R.string.payments_credit_card_number_error), number.errorMessage.text.toString())
        assertFalse(form.requireViewById<View>(R.id.confirmButton).isEnabled)
        assertEquals(0, methodsOnServer(rider).getJSONArray("payment_methods").length())
    }

    /** The payment screen of the signed-in [rider], opened from the menu, and the card form opened from its options. */
    private fun openCardForm(rider: RiderOnStub): PaymentActivity {
        ShadowChoreographer.setPaused(true) // frames wait for the clock: the screen's endless animations would keep it running
        signInToStartedApp(rider.token)
        val screen = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        // A rider with no method is offered the methods to add.
        fun options() = screen.supportFragmentManager.fragments.filterIsInstance<PaymentMethodOptionSelectorFragment>().singleOrNull()
        AuthStack.awaitMain("the method options") { frame(); options()?.adapter?.copyItems().orEmpty().any { (it as? PaymentMethodOptionUiModel)?.title == "Credit or debit card" } }
        // The rider scrolls the list to the card option (the list shows one row at a time here) and taps it.
        options()!!.binding.recyclerView.scrollToPosition(options()!!.adapter.copyItems().indexOfFirst { (it as? PaymentMethodOptionUiModel)?.title == "Credit or debit card" })
        screen.await("the card option shown") { frame(); screen.withText("Credit or debit card") != null }
        tap(screen.withText("Credit or debit card")!!)
        AuthStack.awaitMain("the card form") { frame(); screen.supportFragmentManager.fragments.any { it is AddCreditCardFragment && it.view != null } }
        return screen
    }

    private fun PaymentActivity.form() = supportFragmentManager.fragments.filterIsInstance<AddCreditCardFragment>().single().requireView()

    private fun methodsOnServer(rider: RiderOnStub) = AuthStack.call("GET", "rider/api/v2/payment_methods", token = rider.token).getJSONObject("response")
}

/** The shown view with [text], or the nearest of its parents that a tap reaches. */
private fun PaymentActivity.withText(text: String): View? {
    fun find(view: View): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var view = find(window.decorView) ?: return null
    while (!view.isClickable && view.parent is View) view = view.parent as View
    return view
}

/** Waits as [AuthStack.awaitMain] does; on a timeout, says what the screen shows. */
private fun PaymentActivity.await(what: String, done: () -> Boolean) =
    try { AuthStack.awaitMain(what, done = done) } catch (e: IllegalStateException) { throw AssertionError("${e.message}; the screen shows ${shownTexts()}") }

/** The rider's tap: it reaches an enabled control only. Buttons drop a tap within 500 ms of the device's start, and the looper's clock starts near 0. */
private fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    assertTrue("$view can't be tapped", view.isEnabled && view.isShown)
    view.performClick()
}

/** Types [text] into the form's field [id] as the keyboard does, one character at a time, after a tap into the field. */
private fun View.type(id: Int, text: String) {
    val field = requireViewById<FormEditTextField>(id).editText
    field.requestFocus()
    text.forEach { field.append(it.toString()) }
    frame()
}

/** One frame's worth of the paused clock: frames, the screen's effects and its delayed posts run. */
private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
