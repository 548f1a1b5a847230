/*
 * Drives the loyalty screen's view model through a save and reload. A fresh stub rider is signed
 * in and the screen is opened. The rider picks a programme from the selector dialog, types a card
 * number and saves. A second screen is then opened and must read the same values back from its own
 * load. Each open waits for the content state before returning, so no assertion runs against an
 * unloaded screen.
 */
package com.cydaza.rider.presentation.airlineloyalty

import airline.loyalty.ContentState
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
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

/** Job 34 (airline / partner loyalty number): in the started app, the rider picks a partner programme, saves its card number, and finds it there on coming back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class AirlineLoyaltyNumberTest {

    /**
     * Each call builds and sets up a new activity. Its ViewModelProvider therefore has a new
     * store, so the second call gets a view model that loads anew instead of reusing the first
     * one's state.
     */
    private fun open(): AirlineLoyaltyViewModel {
        val screen = Robolectric.buildActivity(AirlineLoyaltyActivity::class.java).setup().get()
        return ViewModelProvider(screen, screen.viewModelFactory)[AirlineLoyaltyViewModel::class.java]
            .also { vm -> awaitMain("the profile") { vm.state.contentState == ContentState.CONTENT } }
    }

    @Test
    fun savedCardNumberIsThereOnComingBack() {
        signInToStartedApp(RiderOnStub.signUp().token)
        val first = open()
        first.onViewPrograms()
        awaitMain("the programmes") { first.state.selectorDialogState != null }
        first.selectProgramById(first.state.selectorDialogState!!.options.single { it.title == "Iberia Plus" })
        first.onCardNumberChanged("12345678")
        first.saveLoyaltyProgram()
        // The wait ends only when saveEnabled turns false, so the second screen is not opened
        // until that happens.
        awaitMain("the programme saved") { !first.state.saveEnabled }

        val again = open()
        assertEquals("Iberia Plus", again.state.selectedProgram.programName)
        assertEquals("12345678", again.state.selectedProgram.cardNumber)
    }
}
