package com.cydaza.rider.presentation.repeatjourney

import app.alvalin.TripUiState
import journeymodel.RepeatJourneyAction
import journeymodel.RepeatQuaneVan
import journeyviewmodel.RepeatJourneyViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp

/** Job 23 (repeat a past journey): in the started app, a finished ride picked on the screen becomes the new journey's stops, on checkout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class RepeatJourneyTest {

    @Test
    fun pastJourneyRepeatedPrefillsTheNewJourney() {
        val rider = RiderOnStub.signUp()
        val journeyId = rider.finishedJourney()
        val graph = signInToStartedApp(rider.token)

        val screen = Robolectric.buildActivity(RepeatJourneyActivity::class.java).setup().get()
        // The screen's own view model (its lazy value, built from the injected factory), which its list's taps dispatch to.
        val viewModel = (screen.javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
            .get(screen) as Lazy<*>).value as RepeatJourneyViewModel
        var shown = RepeatQuaneVan()
        viewModel.state().subscribe { shown = it }
        AuthStack.awaitMain("the past journeys") { shown.journeys.isNotEmpty() }
        val past = shown.journeys.single()
        assertEquals(journeyId, past.id)
        viewModel.dispatch(RepeatJourneyAction.Repeat(past))

        AuthStack.awaitMain("the screen to close") { screen.isFinishing }
        val draft = graph.nordaVanUIResource.journeyModel
        assertEquals("Puerta del Sol", draft.origin?.stop?.name)
        assertEquals("Atocha Station", draft.destination?.stop?.name)
        assertEquals(TripUiState.RhUiState.RhIdleUiState.RhCheckoutState, draft.currentBuilderScreen)
        assertEquals(true, draft.userPressedOnNewJourney)
    }
}
