/*
 * One signed-in stub rider goes through three screens in turn: the method selector picks cash and
 * closes with RESULT_OK, the add-code screen claims "ride20" on its own from its extras, then the
 * payment profile loads. The order matters, because the profile shows what the first two steps
 * stored for the rider. Each screen's view model is fetched with the activity's own factory, and
 * awaitMain waits on the main thread for each step to finish.
 */
package com.cydaza.rider.paymentprofile.ui.paymentprofile

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.cydaza.rider.domain.payment.gateway.GatewayType
import com.cydaza.rider.paymentprofile.domain.model.PaymentProfileEntrypoint
import com.cydaza.rider.paymentprofile.ui.adddiscountcode.AddDiscountCodeActivity
import com.cydaza.rider.paymentprofile.ui.adddiscountcode.extraDiscountAutoClaim
import com.cydaza.rider.paymentprofile.ui.adddiscountcode.extraDiscountInitialCode
import com.cydaza.rider.paymentprofile.ui.pmselector.PaymentMethodSelectorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp
import unnamed.PaymentMethodSelectorEvent
import unnamed.PaymentMethodSelectorViewModel

/** Job 30 (payment profile / discounts): in the started app, a method added on the selector and a code claimed on the add-code screen show in the payment profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class PaymentProfileTest {

    @Test
    fun addedMethodAndClaimedCodeShowInThePaymentProfile() {
        // The rider must be signed in before any screen starts, since each screen reads the rider
        // from the started app.
        signInToStartedApp(RiderOnStub.signUp().token)

        val selector = Robolectric.buildActivity(PaymentMethodSelectorActivity::class.java,
            Intent().putExtras(PaymentMethodSelectorActivity.createDefaultBundle(PaymentProfileEntrypoint.MENU))).setup().get()
        val options = ViewModelProvider(selector, selector.viewModelFactory)[PaymentMethodSelectorViewModel::class.java]
        // Options load asynchronously; selecting before they arrive would find no cash entry.
        AuthStack.awaitMain("the options") { options.state.value.options.isNotEmpty() }
        // single() requires exactly one cash option among those loaded.
        options.dispatch(PaymentMethodSelectorEvent.Select(options.state.value.options.single { it.gatewayType == GatewayType.CASH }.id)) // cash tapped
        // A selection closes the selector, which then carries RESULT_OK.
        AuthStack.awaitMain("the selector closed") { selector.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(selector).resultCode)

        val addCode = Robolectric.buildActivity(AddDiscountCodeActivity::class.java,
            Intent().putExtra(extraDiscountInitialCode, "ride20").putExtra(extraDiscountAutoClaim, true)).setup().get()
        AuthStack.awaitMain("the code claimed") { addCode.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(addCode).resultCode)

        val screen = Robolectric.buildActivity(PaymentProfileActivity::class.java,
            Intent().putExtras(PaymentProfileActivity.createDefaultArguments(PaymentProfileEntrypoint.MENU))).setup().get()
        val profile = ViewModelProvider(screen, screen.viewModelFactory)[PaymentProfileViewModel::class.java]
        // The profile loads asynchronously; waiting for a non-empty method list keeps the state
        // read below from being the empty initial one.
        AuthStack.awaitMain("the profile") { profile.state.value.paymentMethods.isNotEmpty() }
        val state = profile.state.value
        assertNull(state.error)
        assertEquals(listOf("cash"), state.paymentMethods.map { it.gatewayType })
        // The only method, cash, is also the selected one.
        assertEquals(state.paymentMethods.single().id, state.selectedPaymentMethodId)
        // The discount's title is what the stub gives the "ride20" code.
        assertEquals(listOf("20% off one ride"), state.discounts.map { it.title })
    }
}
