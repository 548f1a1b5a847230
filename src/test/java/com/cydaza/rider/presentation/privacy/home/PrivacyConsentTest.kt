/*
 * Signs a new rider into the started app, opens the privacy screen, turns the ad consent on
 * through its view model, then opens a second screen and checks that it loads the consent back.
 * Each open() builds a new PrivacyActivity and takes its PrivacyViewModel from that activity's own
 * factory, so the second model holds nothing from the first. Every wait polls the model's state
 * until loading has ended.
 */
package com.cydaza.rider.presentation.privacy.home

import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import privacyhome.PrivacyState
import privacyhome.PrivacyViewModel
import testsupport.AuthStack.Companion.awaitMain
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp

/** Job 38 (privacy settings): in the started app, the ad consent a rider turns on is taken by the server and shown when the screen opens again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class PrivacyConsentTest {

    private fun open(): PrivacyViewModel {
        val screen = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        // The model is scoped to the activity just built, so each call gives the model of a fresh
        // screen.
        return ViewModelProvider(screen, screen.viewModelFactory)[PrivacyViewModel::class.java]
    }

    @Test
    fun consentTurnedOnIsKept() {
        signInToStartedApp(RiderOnStub.signUp().token)
        val privacy = open()
        awaitMain("the policies") { !privacy.observeState().value.isLoading }
        // With no choice taken yet the consent is null, not false.
        assertNull(privacy.observeState().value.adConsent)

        privacy.onTouUpdate(true)

        // The whole state is compared, so loading must have ended and any other field must equal
        // what this constructor gives it.
        awaitMain("the consent taken") { privacy.observeState().value == PrivacyState(isLoading = false, adConsent = true) }
        val reopened = open()
        awaitMain("the policies again") { !reopened.observeState().value.isLoading }
        // This value can only come from the fresh load, since the reopened model belongs to a new
        // activity.
        assertEquals(true, reopened.observeState().value.adConsent)
    }
}
