/*
 * Takes a new rider from the club level screen through the next level screen to the corporate link
 * screen. Each activity is built from the intent that the previous screen's click queued, and then
 * the link screen's view model is driven directly. Every step waits on shown texts or view-model
 * state instead of sleeping.
 */
package com.cydaza.rider.presentation.loyalty.corporate

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.analytics.loyalty.LoyaltyAnalyticsEvent
import com.cydaza.rider.R
import com.cydaza.rider.presentation.loyalty.principalscreen.currentlevel.LoyaltyCurrentLevelActivity
import com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel.LoyaltyNextLevelActivity
import com.cydaza.rider.presentation.loyalty.corporate.CorporateLinkAccountViewState.ContentType
import com.cydaza.rider.presentation.loyalty.corporate.CorporateLinkAccountViewState.LinkingStatus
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
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.awaitHome
import testsupport.clickText
import testsupport.shownTexts
import testsupport.signInToStartedApp
import testsupport.startedApp

/**
 * Job 32 (loyalty club): in the started app, a new rider's club level is shown from the menu, the next level from there,
 * and from that the corporate link, where the rider links a corporate e-mail to the club account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class CorporateLinkAccountTest {

    @Test
    fun linkedEmailWaitsForVerification() {
        signInToStartedApp(RiderOnStub.signUp().token)
        ShadowChoreographer.setPaused(true) // frames at 60 a second of the looper's clock, which awaitHome moves on
        // The club's screen as the menu opens it (MenuNavigator).
        val level = Robolectric.buildActivity(LoyaltyCurrentLevelActivity::class.java, Intent(startedApp, LoyaltyCurrentLevelActivity::class.java)
            .putExtras(LoyaltyCurrentLevelActivity.createBundle(LoyaltyAnalyticsEvent.LoyaltySource.MENU))).setup().get()
        // The level texts depend on the stub server's data for a rider who has just signed up: no
        // rides yet, so bronze, with 10 rides still needed for silver.
        awaitHome("the rider's level") { level.shownTexts().containsAll(listOf("You are bronze", "10 rides to silver")) }
        level.clickText("10 rides to silver")
        // nextStartedActivity consumes the intent the click queued. Building from it gives the
        // next screen the same extras the level screen put there.
        val nextLevel = Robolectric.buildActivity(LoyaltyNextLevelActivity::class.java, shadowOf(level).nextStartedActivity).setup().get()
        val corporateLink = nextLevel.getString(R.string.loyalty_next_level_corporate_link_account_available)
        awaitHome("the next level") { nextLevel.shownTexts().containsAll(listOf("Next: silver", corporateLink)) }
        nextLevel.clickText(corporateLink)

        val screen = Robolectric.buildActivity(CorporateLinkAccountActivity::class.java, shadowOf(nextLevel).nextStartedActivity).setup().get()
        // Asking with the screen as owner and its own factory returns the instance the activity
        // already uses, so state read here is what the screen shows.
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[CorporateLinkAccountViewModel::class.java]
        // ContentType.DATA marks the loaded details. The editable check that follows is only
        // meaningful after that point.
        awaitHome("the link details") { vm.currentState.contentType == ContentType.DATA }
        assertTrue(vm.currentState.enableEdit)

        // The e-mail has to be set before linking so the link request carries it; state.email
        // echoes it afterwards.
        vm.onEmailChanged("ana.test@acme-corp.com")
        vm.linkCorporateAccount()

        // After the link the account is pending verification. It is not yet linked, editing is
        // locked, and no linking status is shown.
        awaitHome("the account linked") { vm.currentState.pendingVerification }
        val state = vm.currentState
        assertEquals("ana.test@acme-corp.com", state.email)
        assertFalse(state.linkedAccount)
        assertFalse(state.enableEdit)
        assertEquals(LinkingStatus.NONE, state.linkingStatus)
    }
}
