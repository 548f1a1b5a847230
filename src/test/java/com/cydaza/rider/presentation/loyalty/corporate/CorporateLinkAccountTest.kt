package com.cydaza.rider.presentation.loyalty.corporate

import app.disposal.RxSubjectWrapper
import app.injection.SystemClock2
import app.notification4.UserNotificationSource
import com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule
import com.cydaza.rider.presentation.loyalty.corporate.CorporateLinkAccountViewState.ContentType
import com.cydaza.rider.presentation.loyalty.corporate.CorporateLinkAccountViewState.LinkingStatus
import com.cydaza.rider.presentation.loyalty.corporate.injector.LoyaltyUseCaseModule
import com.cydaza.rider.presentation.loyalty.principalscreen.injector.LoyaltyResourceModule
import loyaltynavigation.LoyaltyNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import testsupport.quietAnalytics

/** Job 32 (loyalty club): a rider links a corporate e-mail to the club account. */
@RunWith(RobolectricTestRunner::class)
class CorporateLinkAccountTest {

    private val rider = RiderOnStub.signUp()

    private fun viewModel(): CorporateLinkAccountViewModel {
        val r = LoyaltyResourceModule()
        val clock = SystemClock2()
        val resource = r.provideLoyaltyResource(
            r.provideLoyaltyApi(r.provideLoyaltyApiDefinition(rider.environment, rider.apiClient)),
            r.provideLoyaltyStatusRepository(r.provideLoyaltyStatusCache(clock)),
            r.provideLoyaltyDetailsRepository(r.provideLoyaltyDetailsCache(clock)),
            r.provideLoyaltyProgressRepository(r.provideLoyaltyProgressDatabase(clock,
                app.cache.DatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication(), "loyalty-test"),
                r.providesLoyaltyProgressDataSerializer())),
            quietAnalytics,
        )
        val u = LoyaltyUseCaseModule()
        val pages = object : LoyaltyNavigator { override fun goToPage(url: String) = Unit }
        return CorporateLinkAccountViewModel(
            InPlaceSchedulers, u.provideResendValidateAccountUseCase(resource), u.provideLinkCorporateAccountUseCase(resource),
            u.provideUnlinkCorporateAccountUseCase(resource), u.provideGetCorporateLinkAccountUseCase(resource),
            AuthenticatorCoreModule().provideUserStateProvider(rider.environment), pages,
            UserNotificationSource(RxSubjectWrapper.createPublish(), rider.id, InPlaceSchedulers), quietAnalytics,
        ).also { it.loadLinkAccountDetails() }
    }

    @Test
    fun linkedEmailWaitsForVerification() {
        val vm = viewModel()
        assertEquals(ContentType.DATA, vm.currentState.contentType)
        assertTrue(vm.currentState.enableEdit)

        vm.onEmailChanged("ana.test@acme-corp.com")
        vm.linkCorporateAccount()

        val state = vm.currentState
        assertEquals("ana.test@acme-corp.com", state.email)
        assertTrue(state.pendingVerification)
        assertFalse(state.linkedAccount)
        assertFalse(state.enableEdit)
        assertEquals(LinkingStatus.NONE, state.linkingStatus)
    }
}
