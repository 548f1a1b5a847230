package com.cydaza.rider.presentation.repeatjourney

import api.RetrofitServiceFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import app.alvalin.TripUiState
import app.cache.DatabaseHelper
import app.injection.SystemClock2
import app.user.toDomainUser
import com.cydaza.rider.data.user.PublicUserRetrievalApiDefinition
import com.cydaza.rider.domain.nordaVan.NordaVanUIResource
import com.cydaza.rider.presentation.belberex.injector.MiveRioModule
import com.cydaza.rider.presentation.repeatjourney.injector.RepeatJourneyActivityModule
import journeymodel.RepeatJourneyAction
import journeymodel.RepeatJourneyEvent
import journeymodel.RepeatQuaneVan
import journeyviewmodel.RepeatJourneyViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import savedstate.SavedStateSource
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub

/** Job 23 (repeat a past journey): a finished ride picked on the screen becomes the new journey's stops, on checkout. */
@RunWith(RobolectricTestRunner::class)
class RepeatJourneyTest {

    @Test
    fun pastJourneyRepeatedPrefillsTheNewJourney() {
        val rider = RiderOnStub.signUp()
        val journeyId = rider.finishedJourney()
        val user = RetrofitServiceFactory(rider.environment.serverApiUrl, rider.apiClient)
            .createService(PublicUserRetrievalApiDefinition::class).getUser("Bearer ${rider.token}").blockingGet().model.toDomainUser()
        val m = MiveRioModule()
        val clock = SystemClock2()
        val database = DatabaseHelper(RuntimeEnvironment.getApplication(), "repeat-journey-test")
        val history = m.providesMiveRioResource(
            m.providesMiveRioApi(m.providesMiveRioApiDefinition(rider.environment, rider.apiClient)),
            m.providesElraLixDetailRepository(m.providesElraLixDetailInMemoryCache(clock),
                m.providesElraLixDetailDatabaseCache(clock, database, m.providesElraLixDetailDataSerializer())),
            m.providesMiveRioPageRepository(m.providesMiveRioPageInMemoryCache(clock),
                m.providesMiveRioPageDatabaseCache(clock, database, m.providesElraLixPageDataSerializer()))
        )
        val newJourney = NordaVanUIResource()
        val factory = RepeatJourneyActivityModule().provideViewModelFactory(history, InPlaceSchedulers, user, newJourney)
        // As the screen builds it: from its factory, over a saved-state registry (a first start, nothing restored).
        val viewModel = factory.createFactory(SavedStateSource(ScreenState().savedStateRegistry, RepeatQuaneVan::class.java))
            .create(RepeatJourneyViewModel::class.java)
        val events = viewModel.events().test()

        val past = viewModel.state().blockingFirst().journeys.single()
        assertEquals(journeyId, past.id)
        viewModel.dispatch(RepeatJourneyAction.Repeat(past))

        events.assertValues(RepeatJourneyEvent.Finish)
        val model = newJourney.journeyModel
        assertEquals("Puerta del Sol", model.origin?.stop?.name)
        assertEquals("Atocha Station", model.destination?.stop?.name)
        assertEquals(TripUiState.RhUiState.RhIdleUiState.RhCheckoutState, model.currentBuilderScreen)
        assertEquals(true, model.userPressedOnNewJourney)
    }

    private class ScreenState : SavedStateRegistryOwner {
        private val controller = SavedStateRegistryController.create(this)
        override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
        override val savedStateRegistry: SavedStateRegistry get() = controller.savedStateRegistry
        init { controller.performRestore(null) }
    }
}
