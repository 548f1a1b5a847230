/*
 * Signs a fresh stub rider into the started app, saves places straight through the graph's
 * location repository, then drives My places and the place flow under Robolectric and checks what
 * the screen's view model holds. The first test saves work before home yet expects home first,
 * opens home's detail, deletes it through the toolbar and the bottom-sheet dialog, and expects
 * only the other place after My places resumes. The second test expects the detail's save button
 * to stay disabled until the name field's text changes. Both tests seed data before building the
 * activity, wait for the view model's state, and only then click.
 */
package app.members

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.di.factories3.MyPlaceDetailFragment
import app.dialogs.VerticalBottomSheetDialog
import com.cydaza.rider.R
import com.cydaza.rider.presentation.myplaces.addorupdate.AddOrUpdatePlaceFlowActivity
import org.robolectric.Shadows.shadowOf
import app.domain.geo.Location
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.presentation.myplaces.home.MyPlacesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AuthStack.Companion.awaitMain
import testsupport.awaitHome
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp

/**
 * Job 35 (saved places): in the started app, home and work saved by the rider are listed on My places, home first; one
 * deleted from its detail goes; a favourite's detail offers saving only once the rider has changed it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class SavedPlacesTest {

    @Test
    fun savedPlacesAreListedAndDeletedOnesGo() {
        val graph = signInToStartedApp(RiderOnStub.signUp().token)
        val places = graph.locationsRepository
        // Work is saved before home on purpose: the later assertions expect home first, so the
        // listing's order is not the save order. blockingFirst waits for each save and yields the
        // stored Location, whose id is checked against the list even though the input's id is
        // null.
        val work = places.saveLocation(place("Office", "Gran Via 1", "work", 40.41888, -3.69948)).blockingFirst()
        val home = places.saveLocation(place("Home", "Plaza Mayor", "home", 40.41553, -3.70742)).blockingFirst()

        val myPlaces = Robolectric.buildActivity(MyPlacesActivity::class.java).setup()
        val screen = myPlaces.get()
        // The view model comes from the activity's own provider and factory, so it is the instance
        // the screen renders from. The cast assumes the factory builds a MyPlacesViewModel for the
        // base class key.
        val viewModel = ViewModelProvider(screen, screen.viewModelFactory)[MyPlacesBaseViewModel::class.java] as MyPlacesViewModel
        // Loading is asynchronous, so asserting at once would see an empty list; awaitMain polls
        // until the condition holds.
        awaitMain("the places") { viewModel.currentState.locations.isNotEmpty() }
        assertEquals(listOf("Home", "Office"), viewModel.currentState.myPlacesScreenState.places.map { it.title })
        // Ids are compared with the saved places' ids in the same order as the titles: home, then
        // work.
        assertEquals(listOf(home.id, work.id), viewModel.currentState.locations.map { it.id })

        // Home tapped: its detail opens in the place flow, where the toolbar's delete is confirmed in the dialog
        viewModel.onPlaceClicked(0)
        // Robolectric records started activities instead of launching them, so the intent from the
        // click is taken from the screen's shadow and the flow is built with it, carrying the
        // tapped place.
        val flow = Robolectric.buildActivity(AddOrUpdatePlaceFlowActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        awaitMain("the place's detail") { flow.supportFragmentManager.findFragmentById(R.id.containerPlaces) is MyPlaceDetailFragment }
        val deleteText = flow.toolbar.findViewById<View>(R.id.plainToolbarRightText)!! // the flow's toolbar, which the detail drives
        // The click listener is only attached once the detail has set up the toolbar; a click
        // before that would do nothing.
        awaitHome("the detail's delete") { deleteText.hasOnClickListeners() }
        deleteText.performClick()
        fun dialog() = flow.supportFragmentManager.findFragmentByTag(VerticalBottomSheetDialog::class.java.name) as VerticalBottomSheetDialog?
        awaitHome("the delete dialog") { dialog()?.isResumed == true } // its frames run on the moving clock
        val options = dialog()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val adapter = options.adapter!!
        val delete = adapter.itemCount - 1 // the destructive "delete", below "cancel"
        // A view holder is created and bound for that position by hand, so the click reaches the
        // listener set in binding whether or not the row has been laid out.
        adapter.createViewHolder(options, adapter.getItemViewType(delete)).also { adapter.bindViewHolder(it, delete) }.itemView.performClick()
        // The flow finishing is the sign that the confirmed delete went through.
        awaitMain("the flow closed") { flow.isFinishing }
        // Pausing and resuming stands in for returning to My places; the count of one is then
        // awaited on the same view model.
        myPlaces.pause().resume() // back on My places
        awaitMain("the deleted place gone") { viewModel.currentState.locations.size == 1 }
        assertEquals(listOf("Office"), viewModel.currentState.myPlacesScreenState.places.map { it.title })
    }

    @Test
    fun savingAFavouriteIsOfferedOnceItIsChanged() {
        val graph = signInToStartedApp(RiderOnStub.signUp().token)
        // Only one place is saved here, so index 0 in the click below is always this one.
        graph.locationsRepository.saveLocation(place("Gym", "Calle de Alcalá 42", "other", 40.41920, -3.69700)).blockingFirst()

        val myPlaces = Robolectric.buildActivity(MyPlacesActivity::class.java).setup()
        val screen = myPlaces.get()
        val viewModel = ViewModelProvider(screen, screen.viewModelFactory)[MyPlacesBaseViewModel::class.java] as MyPlacesViewModel
        awaitMain("the places") { viewModel.currentState.locations.isNotEmpty() }
        viewModel.onPlaceClicked(0)
        val flow = Robolectric.buildActivity(AddOrUpdatePlaceFlowActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        fun detail() = flow.supportFragmentManager.findFragmentById(R.id.containerPlaces) as? MyPlaceDetailFragment
        // The view is checked before binding is read, and the wait lasts until the name shows
        // "Gym", so the form holds the saved values before save's state is judged.
        awaitMain("the place's detail with its name") { detail()?.view?.let { detail()!!.binding.nameFormField.text.toString() } == "Gym" }
        val save = detail()!!.binding.savePlaceButton
        assertFalse("save is offered with nothing changed", save.isEnabled)

        // The rider renames the place in its name field
        detail()!!.binding.nameFormField.editText.apply { requestFocus(); setText("Gym Norte") }
        // Enabling can follow the text change later, so it is polled rather than asserted at once.
        awaitMain("the name taken") { save.isEnabled }
    }

    /**
     * Builds an unsaved Location with a null id, so the repository assigns one; only name,
     * address, tag and coordinates vary between calls.
     */
    private fun place(name: String, address: String, tag: String, lat: Double, lon: Double) = Location(
        id = null, name = name, address = address, addressLine2 = null, number = null, city = "Madrid", country = "ES",
        postalCode = null, instructions = null, tag = tag, point = Point(lat, lon, 5f), isPrivate = false, isReadOnly = false, hub = null,
    )
}
