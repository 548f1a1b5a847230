@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cydaza.rider.presentation.location

import android.app.Activity
import android.content.Intent
import app.location.di.LocationResult
import app.location.di.LocationResultState
import app.suggestions.SuggestionState
import location.list.PickSuggestionViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp
import testsupport.startedApp

/** Job 10 (pick pickup/destination): a typed search lists the server's matching places, and the one picked is the picker's result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class PickSuggestionTest {

    @Test
    fun typedQueryListsMatchingPlacesAndThePickedOneIsTheResult() {
        val graph = signInToStartedApp(RiderOnStub.signUp().token)
        val intent = Intent(startedApp, LocationPickerActivity::class.java)
            .putExtras(LocationPickerActivity.buildArguments("Destination", "station", false))
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java, intent).setup().get()

        // The list route's view model from the picker's factory, entered as the route enters it.
        val viewModel = picker.viewModelFactory.create(PickSuggestionViewModel::class.java)
        viewModel.showScreen(picker.screenConfigIdentifier, "station", false)
        viewModel.onScreenShown()
        fun found() = viewModel.currentState.suggestions.filterIsInstance<SuggestionState.Found>()
        // The empty query's nearby list may show first; the typed query's results replace it.
        AuthStack.awaitMain("the places found") { found().isNotEmpty() && found().all { "Station" in it.element.title } }

        assertEquals(listOf("Atocha Station", "Chamartin Station"), found().map { it.element.title })
        assertEquals(listOf(40.40652, -3.68951), found().first().element.point)
        // Picking a place (the route hands its id to the picker's navigator) closes the picker with it as the result.
        picker.navigator.selectSuggestion(found().first().element.id)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("pl-atocha", graph.resultStateReader.takeState<LocationResult.SuggestionSelected>(LocationResultState::class)?.suggestionId)
    }
}
