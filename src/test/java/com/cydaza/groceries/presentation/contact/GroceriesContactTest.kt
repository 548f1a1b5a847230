/*
 * Signs up a rider named Ana, signs in to the started app and drives two screens. On the contact
 * screen it waits for the loaded name, edits email, name and surname, and submits. It then polls
 * the user endpoint until the surname arrives and checks the other fields. Next it creates a saved
 * place through the API and opens the place selection screen. There it waits for two items, lays
 * out the list so a view holder exists, taps the first item, and checks that the activity's result
 * carries that place's address and latitude.
 */
package com.cydaza.groceries.presentation.contact

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.groceries.presentation.places.GroceriesSelectPlacesActivity
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.form.FormEditTextField
import groceriesplaces.GroceriesSelectPlacesNavigator
import org.json.JSONArray
import org.json.JSONObject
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

/** Job 48 (groceries contact / place selection): in the started app, the rider's contact is shown and kept, and a saved place becomes the order's address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class GroceriesContactTest {

    @Test
    fun contactIsKeptAndASavedPlaceIsChosenAsTheAddress() {
        // The sign-up name is what the contact screen must show once it has loaded.
        val rider = RiderOnStub.signUp("Ana")
        signInToStartedApp(rider.token)

        val contact = Robolectric.buildActivity(GroceriesContactActivity::class.java).setup().get()
        fun field(id: Int) = contact.requireViewById<FormEditTextField>(id)
        // The fields are edited only after the loaded name appears, so the edits are made on the
        // loaded contact.
        AuthStack.awaitMain("the rider's contact") { field(R.id.nameFormField).text.toString() == "Ana" }
        field(R.id.emailFormField).setText("ana.groceries@rider.test")
        field(R.id.nameFormField).setText("Ana María")
        field(R.id.surnameFormField).setText("López")
        contact.requireViewById<View>(R.id.submitButton).performClick()

        // The save runs in the background, so the test polls the server until the surname has
        // changed before reading the other fields.
        AuthStack.awaitMain("the saved contact") {
            AuthStack.call("GET", "rider/api/user", token = rider.token).getJSONObject("response").optString("surname") == "López"
        }
        val stored = AuthStack.call("GET", "rider/api/user", token = rider.token).getJSONObject("response")
        assertEquals("Ana María", stored.getString("name"))
        assertEquals("ana.groceries@rider.test", stored.getString("email"))

        // The order's address: the rider's saved place, listed and handed back when tapped.
        AuthStack.call("POST", "rider/api/v1/user/locations", JSONObject().put("name", "Casa").put("address", "Calle Mayor 1")
            .put("city", "Madrid").put("country", "ES").put("loc", JSONArray().put(40.4168).put(-3.7038)), token = rider.token)
        val places = Robolectric.buildActivity(GroceriesSelectPlacesActivity::class.java).setup().get()
        val list = places.requireViewById<RecyclerView>(R.id.groceriesPlacesRecyclerView)
        // The list holds two items once loaded, and the address checked below shows that position
        // 0 is the saved place.
        AuthStack.awaitMain("the rider's places") { list.adapter!!.itemCount == 2 }
        // Under Robolectric the list has no size until it is measured and laid out, and without a
        // layout findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val result = shadowOf(places).resultIntent
        // Tapping the place finishes the selection with RESULT_OK and the place in the result
        // intent.
        assertEquals(Activity.RESULT_OK, shadowOf(places).resultCode)
        assertEquals("Calle Mayor 1", result.getStringExtra(GroceriesSelectPlacesNavigator.EXTRA_PLACE_ADDRESS))
        // The latitude is compared within 1e-6 of the value posted, 40.4168.
        assertEquals(40.4168, result.getDoubleExtra(GroceriesSelectPlacesNavigator.EXTRA_PLACE_LATITUDE, 0.0), 1e-6)
    }
}
