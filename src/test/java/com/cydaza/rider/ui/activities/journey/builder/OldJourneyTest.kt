package com.cydaza.rider.ui.activities.journey.builder

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Rect
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ListView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.ViewFlipper
import com.cydaza.rider.R
import com.cydaza.rider.collections.TaxiCollection
import com.cydaza.rider.io.Point
import com.cydaza.rider.io.State
import com.cydaza.rider.ui.activities.BaseActivity
import com.cydaza.rider.ui.activities.SplashActivity
import com.cydaza.rider.ui.activities.journey.SearchAddressActivity
import com.cydaza.rider.ui.activities.journey.states.StateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.OldAppHost
import testsupport.RiderOnServer
import testsupport.devicePosition
import testsupport.tapOnScreen
import java.util.concurrent.TimeUnit

/**
 * Job 65 (old app: build and follow a journey): a signed-in rider's old app starts on the journey builder, which
 * connects to Play services and holds the device's position; the rider picks the pick-up from the places of a past
 * ride (the free taxis near it are fetched), changes the vehicle type, goes on to confirm, picks the drop-off,
 * reads the estimate and orders. The state screen follows, searching; the server moves the ride on (hired, arrived,
 * dropped off) and the rider reads each state there, rates the ride below 4 stars, ticks what went wrong and sends
 * it; the server holds the rating, the ride ends and the builder follows.
 */
class OldJourneyTest : OldAppHost() {

    @Test
    fun journeyIsOrderedFollowedAndRated() {
        val rider = RiderOnServer()
        rider.moveTo(rider.orderRide(), "terminated")
        signedIn(rider.email, "secret1")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication()

        val builder = open(BuilderActivity::class.java)
        locatedWithoutPlayServicesError(builder)
        builder.requireViewById<View>(R.id.order_pick_up_address_container).tapOnScreen()
        choose(builder, "Puerta del Sol")
        assertEquals("Puerta del Sol", text(builder, R.id.tv_order_pick_up_address_first_line))
        // The taxis near the pick-up are taken from the builder's collection: the map that would draw them is never ready here.
        await("the free taxis near the pick-up fetched") { TaxiCollection.getInstance(Point(), null).taxis.isNotEmpty() }
        await("the vehicle type shown") { text(builder, R.id.tv_order_selected_vehicle_type) == "standard" }
        builder.requireViewById<View>(R.id.btn_order_select_vehicle).tapOnScreen()
        await("the taxi type listed") { runCatching { row(builder.requireViewById(R.id.order_vehicle_type_list), R.id.textView1, "taxi") }.isSuccess }
        row(builder.requireViewById(R.id.order_vehicle_type_list), R.id.textView1, "taxi").tapOnScreen()
        await("the vehicle type changed") { text(builder, R.id.tv_order_selected_vehicle_type) == "taxi" }

        builder.requireViewById<View>(R.id.btn_order_go_to_summary).tapOnScreen()
        await("the confirm step shown") { title(builder) == app.getString(R.string.journey_builder_confirm_window_title) }
        assertEquals("Puerta del Sol", text(builder, R.id.tv_builder_confirm_pick_up_address_first_line))
        builder.requireViewById<View>(R.id.builder_confirm_drop_off_container).tapOnScreen()
        choose(builder, "Atocha Station")
        assertEquals("Atocha Station", text(builder, R.id.tv_builder_confirm_drop_off_address_first_line))
        await("the estimate shown") { text(builder, R.id.tv_builder_confirm_estimate).matches(Regex(".*€\\d+\\.\\d\\d")) }
        builder.requireViewById<View>(R.id.btn_builder_confirm_order).tapOnScreen()

        val searching = open(StateActivity::class.java)
        locatedWithoutPlayServicesError(searching)
        val ride = State.getInstance().journeyID
        rider.moveTo(ride, "hire", hold = true)
        await("the searching state shown") { title(searching) == app.getString(R.string.hire_view_title) }
        val slides = searching.requireViewById<ViewFlipper>(R.id.tutorial_slide_flipper)
        assertEquals(app.getString(R.string.hire_carousel_item_message_searching_for_drivers), (slides.currentView as TextView).text.toString())

        rider.moveTo(ride, "hired", hold = true)
        await("the hired state shown") { title(searching) == app.getString(R.string.hired_window_title) }
        val driver = rider.state(ride)["driver"].asJsonObject["name"].asString
        assertEquals(driver, text(searching, R.id.tv_driver_info_name))
        rider.moveTo(ride, "arrived", hold = true)
        await("the arrived state shown") { title(searching) == app.getString(R.string.arrived_title) }

        rider.moveTo(ride, "drop off", hold = true)
        await("the drop-off shown") { title(searching) == app.getString(R.string.drop_off_window_title) && searching.findViewById<TextView>(R.id.tv_dropoff_driver_name)?.text?.trim() == driver }
        assertEquals(rider.detail(ride)["total_formatted"].asString, text(searching, R.id.tv_dropoff_cost))
        assertFalse("the hired state's driver info shown at the drop-off", searching.requireViewById<View>(R.id.tv_driver_info_name).isShown)
        val stars = searching.requireViewById<RatingBar>(R.id.rb_dropoff_driver_rating)
        stars.tapOnScreen()
        searching.requireViewById<View>(R.id.btn_dropoff_rating).tapOnScreen()
        await("the feedback step shown") { searching.findViewById<View>(R.id.ctv_drop_off_feedback_driving) != null }
        // The screen checks the ride's state every 5 s: the feedback step keeps its title meanwhile.
        val whatWentWrong = app.getString(R.string.journey_state_feedback_what_went_wrong)
        repeat(3) { ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); Thread.sleep(500); ShadowLooper.idleMainLooper() }
        assertEquals(whatWentWrong, title(searching))
        searching.requireViewById<View>(R.id.ctv_drop_off_feedback_driving).tapOnScreen()
        val submit = searching.requireViewById<View>(R.id.btn_drop_off_feedback_submit)
        submit.requestRectangleOnScreen(Rect(0, 0, submit.width, submit.height), true)
        submit.tapOnScreen()

        val thanks = app.getString(R.string.drop_off_rating_sent_feedback_msg)
        await("the rating sent") { dialog(thanks) != null }
        val rating = rider.detail(ride)["rating"].asJsonObject
        assertEquals(stars.rating.toDouble(), rating["value"].asDouble, 0.0)
        assertEquals("Driving skills", rating["issues"].asJsonArray.single().asString)
        dialog(thanks)!!.getButton(DialogInterface.BUTTON_POSITIVE).tapOnScreen()
        next(BuilderActivity::class.java)
        assertEquals("terminated", rider.state(ride)["name"].asString)
    }

    /** The address search that [caller] started: the rider taps [place] among the places listed, and the caller gets it back. */
    private fun choose(caller: Activity, place: String) {
        val asked = next(SearchAddressActivity::class.java)
        val search = open(SearchAddressActivity::class.java, asked)
        val list = search.requireViewById<ListView>(R.id.search_address_list)
        await("$place listed") { runCatching { row(list, android.R.id.text1, place) }.isSuccess }
        row(list, android.R.id.text1, place).tapOnScreen()
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        await("the search closed") { search.isFinishing }
        shadowOf(caller).receiveResult(asked, shadowOf(search).resultCode, shadowOf(search).resultIntent)
    }

    /** [screen]'s location client has connected: it holds the device's position, and no Play services error dialog shows. */
    private fun locatedWithoutPlayServicesError(screen: BaseActivity) {
        await("${screen.javaClass.simpleName} located") { screen.currentLocationAsPoint == Point(devicePosition()) }
        for (tag in listOf("errordialog", "BaseActivity")) assertNull(screen.supportFragmentManager.findFragmentByTag(tag))
    }

    private fun row(list: ListView, textId: Int, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(textId)?.text == text }

    /** The alert shown with [message]. */
    private fun dialog(message: String) = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .firstOrNull { it.isShowing && shadowOf(it).message?.toString() == message }

    private fun text(screen: Activity, id: Int) = screen.requireViewById<TextView>(id).text.toString()

    private fun title(screen: Activity) = (screen as AppCompatActivity).supportActionBar!!.title
}
