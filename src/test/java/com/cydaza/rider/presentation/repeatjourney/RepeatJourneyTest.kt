package com.cydaza.rider.presentation.repeatjourney

import app.alvalin.TripUiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.awaitHome
import testsupport.clickText
import testsupport.shownTexts
import testsupport.signInToStartedApp

/** Job 23 (repeat a past journey): in the started app, a finished ride picked on the screen becomes the new journey's stops, on checkout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class RepeatJourneyTest {

    @Test
    fun pastJourneyRepeatedPrefillsTheNewJourney() {
        val rider = RiderOnStub.signUp()
        rider.finishedJourney()
        val graph = signInToStartedApp(rider.token)

        ShadowChoreographer.setPaused(true) // frames at 60 a second of the looper's clock, which awaitHome moves on
        val screen = Robolectric.buildActivity(RepeatJourneyActivity::class.java).setup().get()
        val past = "Puerta del Sol → Atocha Station"
        awaitHome("the past journeys") { screen.shownTexts().contains(past) }
        screen.clickText(past)

        awaitHome("the screen to close") { screen.isFinishing }
        val draft = graph.nordaVanUIResource.journeyModel
        assertEquals("Puerta del Sol", draft.origin?.stop?.name)
        assertEquals("Atocha Station", draft.destination?.stop?.name)
        assertEquals(TripUiState.RhUiState.RhIdleUiState.RhCheckoutState, draft.currentBuilderScreen)
        assertEquals(true, draft.userPressedOnNewJourney)
    }
}
