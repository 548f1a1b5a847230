package com.cydaza.rider.presentation.loyalty.corporate

import androidx.lifecycle.ViewModelProvider
import com.cydaza.rider.presentation.loyalty.corporate.CorporateLinkAccountViewState.ContentType
import com.cydaza.rider.presentation.loyalty.corporate.CorporateLinkAccountViewState.LinkingStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AuthStack.Companion.awaitMain
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp

/** Job 32 (loyalty club): in the started app, a rider links a corporate e-mail to the club account on its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class CorporateLinkAccountTest {

    @Test
    fun linkedEmailWaitsForVerification() {
        signInToStartedApp(RiderOnStub.signUp().token)
        val screen = Robolectric.buildActivity(CorporateLinkAccountActivity::class.java).setup().get()
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[CorporateLinkAccountViewModel::class.java]
        awaitMain("the link details") { vm.currentState.contentType == ContentType.DATA }
        assertTrue(vm.currentState.enableEdit)

        vm.onEmailChanged("ana.test@acme-corp.com")
        vm.linkCorporateAccount()

        awaitMain("the account linked") { vm.currentState.pendingVerification }
        val state = vm.currentState
        assertEquals("ana.test@acme-corp.com", state.email)
        assertFalse(state.linkedAccount)
        assertFalse(state.enableEdit)
        assertEquals(LinkingStatus.NONE, state.linkingStatus)
    }
}
