/*
 * The add-code view model is built straight from PaymentProfileViewModelModule, with no activity,
 * against a stub rider's environment and API client. A navigator that only records closes stands
 * in for screen changes. claimCode suspends, so the test runs inside runBlocking and reads the
 * view model's state after each claim.
 */
package com.cydaza.rider.paymentprofile.ui.paymentprofile

import com.cydaza.rider.domain.payment.gateway.GatewayType
import com.cydaza.rider.domain.payment.list.PaymentMethod
import com.cydaza.rider.paymentprofile.domain.model.PaymentProfileEntrypoint
import com.cydaza.rider.paymentprofile.injector.PaymentProfileViewModelModule
import com.cydaza.rider.paymentprofile.ui.pmselector.PaymentMethodSelectorArguments
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment8.PaymentMethodFilter
import testsupport.RiderOnStub
import unnamed.DiscountType
import unnamed.PaymentNavigator

/** Job 30 (payment profile / discounts): a method added on the selector and a code claimed on the add-code screen show in the payment profile. */
@RunWith(RobolectricTestRunner::class)
class PaymentProfileErrorPathsTest {

    /** Records the screens closed (with or without RESULT_OK). */
    private class ClosedScreens : PaymentNavigator {
        /**
         * One entry per close call, holding whether it closed with RESULT_OK.
         */
        val closed = mutableListOf<Boolean>()
        override fun openDiscounts(entrypoint: PaymentProfileEntrypoint) = Unit
        override fun openPaymentMethodDetails(paymentMethod: PaymentMethod) = Unit
        override fun openPaymentMethodSelector(entrypoint: PaymentProfileEntrypoint, productId: String?, filter: PaymentMethodFilter) = Unit
        override fun openDiscountDetails(discountId: String, discountType: DiscountType, entrypoint: PaymentProfileEntrypoint) = Unit
        override fun showAddVoucherDirectly(code: String?, isAutoClaim: Boolean, entrypoint: PaymentProfileEntrypoint) = Unit
        /**
         * The discount id is ignored; only the result flag is kept.
         */
        override fun close(resultOk: Boolean, discountId: String?) { closed += resultOk }
    }

    /**
     * JUnit makes a new instance for each test, so each test signs up its own stub rider and gets
     * a new list of closes.
     */
    private val rider = RiderOnStub.signUp()
    private val module = PaymentProfileViewModelModule()
    private val screens = ClosedScreens()

    /**
     * The code is passed as the initial code, with auto-claim off and the menu entrypoint, and
     * claims go through the module's claim API built on the rider's client.
     */
    private fun addCodeScreen(code: String) = module.provideAddDiscountCodeViewModel(
        code, false, PaymentProfileEntrypoint.MENU,
        module.provideClaimDiscountCodeApiDefinition(rider.environment, rider.apiClient), screens
    )

    @Test
    fun unknownOrRepeatedCodeIsRefusedWithTheServersReason() = runBlocking {
        val unknown = addCodeScreen("NOSUCHCODE")
        // An unknown code makes claimCode return false and puts the server's error code in the
        // state.
        assertFalse(unknown.claimCode())
        assertEquals("not_found", unknown.state.value.errorCode)

        // The stub treats "welcome10" and "WELCOME10" as the same code, so the second claim is
        // refused as already claimed.
        assertTrue(addCodeScreen("welcome10").claimCode())
        val again = addCodeScreen("WELCOME10")
        assertFalse(again.claimCode())
        assertEquals("already_claimed", again.state.value.errorCode)
        assertEquals("You have already used this code", again.state.value.errorMessage)
        // Only the successful claim closed the screen, with RESULT_OK; refused claims do not close
        // it.
        assertEquals(listOf(true), screens.closed)
    }
}
