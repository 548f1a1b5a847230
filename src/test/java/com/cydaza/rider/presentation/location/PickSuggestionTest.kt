package com.cydaza.rider.presentation.location

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import app.location.di.LocationResult
import app.location.di.LocationResultState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.awaitHome
import testsupport.FusedLocationOnDevice
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.clickText
import testsupport.shownTexts
import testsupport.signInToStartedApp
import testsupport.typeInto
import testsupport.startedApp

/** Job 10 (pick pickup/destination): a typed search lists the server's matching places, and the one picked is the picker's result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class, FusedLocationOnDevice::class],
    instrumentedPackages = ["com.cydaza.powlib", "com.google.android.gms.location"])
class PickSuggestionTest {

    @Test
    fun typedQueryListsMatchingPlacesAndThePickedOneIsTheResult() {
        val graph = signInToStartedApp(RiderOnStub.signUp().token)
        val intent = Intent(startedApp, LocationPickerActivity::class.java)
            .putExtras(LocationPickerActivity.buildArguments("Destination", "", false))
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java, intent).setup().get()

        // Compose measures a changed screen, and so composes a list's rows, when the window draws; Robolectric's
        // window never draws by itself, so each step draws it as a device's renderer does.
        val canvas = Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888))
        fun shown() = picker.window.decorView.draw(canvas).let { picker.shownTexts() }

        // The rider types the query into the list route's search field; the typed query's results replace the nearby list.
        awaitHome("the search field") { runCatching { picker.typeInto(null, "station") }.isSuccess }
        awaitHome("the places found") { shown().containsAll(listOf("Atocha Station", "Chamartin Station")) }
        assertEquals(listOf("Atocha Station", "Chamartin Station"), shown().filter { "Station" in it })

        // Picking a place closes the picker with it as the result.
        picker.clickText("Atocha Station")
        awaitHome("the picker's result") { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("pl-atocha", graph.resultStateReader.takeState<LocationResult.SuggestionSelected>(LocationResultState::class)?.suggestionId)
    }
}
