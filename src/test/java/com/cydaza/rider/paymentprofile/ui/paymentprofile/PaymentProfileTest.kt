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
class PaymentProfileTest {

    /** Records the screens closed (with or without RESULT_OK). */
    private class ClosedScreens : PaymentNavigator {
        val closed = mutableListOf<Boolean>()
        override fun openDiscounts(entrypoint: PaymentProfileEntrypoint) = Unit
        override fun openPaymentMethodDetails(paymentMethod: PaymentMethod) = Unit
        override fun openPaymentMethodSelector(entrypoint: PaymentProfileEntrypoint, productId: String?, filter: PaymentMethodFilter) = Unit
        override fun openDiscountDetails(discountId: String, discountType: DiscountType, entrypoint: PaymentProfileEntrypoint) = Unit
        override fun showAddVoucherDirectly(code: String?, isAutoClaim: Boolean, entrypoint: PaymentProfileEntrypoint) = Unit
        override fun close(resultOk: Boolean, discountId: String?) { closed += resultOk }
    }

    private val rider = RiderOnStub.signUp()
    private val module = PaymentProfileViewModelModule()
    private val screens = ClosedScreens()

    private fun addCodeScreen(code: String) = module.provideAddDiscountCodeViewModel(
        code, false, PaymentProfileEntrypoint.MENU,
        module.provideClaimDiscountCodeApiDefinition(rider.environment, rider.apiClient), screens
    )

    @Test
    fun addedMethodAndClaimedCodeShowInThePaymentProfile() = runBlocking {
        val selector = module.providePaymentMethodSelectorViewModel(
            PaymentMethodSelectorArguments(PaymentProfileEntrypoint.MENU, null, null, PaymentMethodFilter.NONE),
            module.providePaymentMethodOptionsApiDefinition(rider.environment, rider.apiClient),
            module.provideAddPaymentApiDefinition(rider.environment, rider.apiClient)
        )
        selector.loadOptions()
        val cash = selector.state.value.options.single { it.gatewayType == GatewayType.CASH }
        assertTrue(selector.add(cash.id, cash.gatewayType))

        assertTrue(addCodeScreen("ride20").claimCode())
        assertEquals(listOf(true), screens.closed)

        val profile = module.providePaymentProfileViewModel(
            PaymentProfileArguments.Default(PaymentProfileEntrypoint.MENU, null, null, false, false, false, null),
            module.provideUserPaymentProfileApiDefinition(rider.environment, rider.apiClient), screens
        )
        profile.loadProfile()
        val state = profile.state.value
        assertNull(state.error)
        assertEquals(listOf("cash"), state.paymentMethods.map { it.gatewayType })
        assertEquals(state.paymentMethods.single().id, state.selectedPaymentMethodId)
        assertEquals(listOf("20% off one ride"), state.discounts.map { it.title })
        assertNull(state.debt)

        val details = module.provideDiscountDetailsViewModel(
            state.discounts.single().id, DiscountType.of(state.discounts.single()),
            module.provideDiscountDetailApiDefinition(rider.environment, rider.apiClient)
        )
        details.loadDetail()
        assertEquals(listOf("Up to €8.00 per ride", "Valid for 1 ride(s)"), details.state.value.detail?.details)
    }

    @Test
    fun unknownOrRepeatedCodeIsRefusedWithTheServersReason() = runBlocking {
        val unknown = addCodeScreen("NOSUCHCODE")
        assertFalse(unknown.claimCode())
        assertEquals("not_found", unknown.state.value.errorCode)

        assertTrue(addCodeScreen("welcome10").claimCode())
        val again = addCodeScreen("WELCOME10")
        assertFalse(again.claimCode())
        assertEquals("already_claimed", again.state.value.errorCode)
        assertEquals("You have already used this code", again.state.value.errorMessage)
        assertEquals(listOf(true), screens.closed)
    }
}
