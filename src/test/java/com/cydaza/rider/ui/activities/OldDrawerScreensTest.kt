package com.cydaza.rider.ui.activities

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.support.v4.widget.DrawerLayout
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.cydaza.rider.R
import com.cydaza.rider.datasource.cache.models.PaymentMethodRealm
import com.cydaza.rider.ui.activities.active_reservations.ActiveReservationsActivity
import com.cydaza.rider.ui.activities.help.HelpActivity
import com.cydaza.rider.ui.activities.journey.builder.BuilderActivity
import com.cydaza.rider.ui.activities.journey.states.StateActivity
import com.cydaza.rider.ui.activities.payment_methods.ManagePaymentsActivity
import com.cydaza.rider.ui.activities.previous_journeys.MiveRioActivity
import com.cydaza.rider.ui.activities.pricing.PricingActivity
import com.cydaza.rider.ui.activities.profile.RideForFreeActivity
import com.cydaza.rider.ui.activities.profile.UserProfileActivity
import com.cydaza.rider.ui.activities.promotions.PromotionsActivity
import com.cydaza.rider.ui.activities.register.AddUserActivity
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.AuthStack
import testsupport.InMemoryRealm
import testsupport.OldAppHost
import testsupport.RiderOnServer
import testsupport.SignedUpRider
import testsupport.shownTexts
import testsupport.tapOnScreen

/**
 * Job 66 (old app: payments, previous journeys, promotions and credit, reservations, profile, ride for free, city
 * pricing, help): a signed-in rider with a finished ride, a reservation for tomorrow and a claimed discount opens the
 * old app's drawer on the journey builder and taps its items one by one (the profile from the drawer's header); each
 * screen opens from the intent that the drawer starts and shows what the server holds for the rider. Last, the header's
 * account box opens the screen that adds another account, where a second rider signs in.
 */
class OldDrawerScreensTest : OldAppHost() {

    @Test
    fun drawerOpensEachScreenWithTheRidersData() {
        val rider = RiderOnServer()
        val ride = rider.orderRide()
        listOf("pick up", "drop off", "terminated").forEach { rider.moveTo(ride, it) }
        AuthStack.call("PUT", "rider-cp/api/journey/${UUID.randomUUID()}", JSONObject("""{"vehicle_type_id":"standard",
            "start_type":"reserved","start_at":"${Instant.now().plusSeconds(86_400).truncatedTo(ChronoUnit.SECONDS)}","stops":[
            {"name":"Plaza Mayor","loc":[40.41553,-3.70742]},{"name":"Prado Museum","loc":[40.41378,-3.69212]}]}"""), rider.token)
        AuthStack.call("POST", "rider/api/v1/discounts", JSONObject().put("code", "WELCOME10"), rider.token)
        signedIn(rider.email, "secret1")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val builder = open(BuilderActivity::class.java)
        // The splash saved the rider over the signed-in copy: the cache holds its one payment method (cash), not the old one too.
        assertEquals(1, InMemoryRealm.rows(PaymentMethodRealm::class.java).size)

        builder.tapInDrawer(R.string.menu_title_payment_details)
        open(ManagePaymentsActivity::class.java).shows("Cash")
        builder.tapInDrawer(R.string.menu_title_previous_journeys)
        open(MiveRioActivity::class.java).shows("Puerta del Sol")
        builder.tapInDrawer(R.string.menu_title_promotions)
        val promotions = open(PromotionsActivity::class.java).shows("€0.00")
        promotions.tab(R.string.voucher_claims_list_active_discounts).tapOnScreen()
        promotions.shows("10% off your next rides")
        builder.tapInDrawer(R.string.menu_title_active_reservations)
        open(ActiveReservationsActivity::class.java).shows("Plaza Mayor")
        builder.tapInDrawer(R.id.menu_user_data_container)
        open(UserProfileActivity::class.java).shows("Ana", "Test", rider.email)
        builder.tapInDrawer(R.string.menu_title_ride_for_free)
        open(RideForFreeActivity::class.java).shows(builder.getString(R.string.invitations_email))
        builder.tapInDrawer(R.string.menu_title_pricing)
        open(PricingActivity::class.java).shows("Madrid", "Standard", "Base fare", "€2.50")
        builder.tapInDrawer(R.string.menu_title_help)
        val help = open(HelpActivity::class.java)
        help.requireViewById<View>(R.id.layout_help_call_office).tapOnScreen()
        // The nearest office's number came with the agencies: the screen offers to dial it.
        assertEquals(help.getString(R.string.alert_phone_office), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())

        // The header's account box adds another account (job 64's add-user screen): its rider signs in there.
        val other = SignedUpRider.create()
        builder.tapInDrawer(R.id.civ_drawer_menu_user_avatar)
        builder.tapInDrawer(R.id.tv_drawer_menu_add_new_active_user)
        val addUser = open(AddUserActivity::class.java)
        addUser.requireViewById<EditText>(R.id.ac_login_email_address).setText(other.email)
        addUser.requireViewById<EditText>(R.id.et_login_password).setText("secret123")
        shadowOf(addUser).clickMenuItem(R.id.menu_login)
        await("the account added") { addUser.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(addUser).resultCode)
    }

    /** After the driver cancelled, help shows the journey's end: a tap on its text leaves the journey, its button ends it. */
    @Test
    fun helpAfterADriverCancelEndsTheJourneyFromItsButtonOnly() {
        val rider = RiderOnServer()
        val ride = rider.orderRide()
        rider.moveTo(ride, "hired", hold = true)
        signedIn(rider.email, "secret1")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        open(StateActivity::class.java)
        rider.moveTo(ride, "driver cancel", hold = true)
        val help = open(HelpActivity::class.java)
        help.shows(help.getString(R.string.help_screen_body_driver_cancel))
        val dialogs = ShadowDialog.getShownDialogs().size
        help.requireViewById<View>(R.id.tv_help_common_body).tapOnScreen()
        assertEquals("no terminate request's progress dialog", dialogs, ShadowDialog.getShownDialogs().size)
        help.requireViewById<View>(R.id.bt_terminate_journey).tapOnScreen()
        await("the journey ended") { rider.state(ride)["name"].asString == "terminated" }
    }

    /** Payment details' add action opens the screen that picks the new method's type, with its body text. */
    @Test
    fun paymentDetailsAddActionOpensThePaymentTypeScreen() {
        val rider = RiderOnServer()
        signedIn(rider.email, "secret1")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        open(BuilderActivity::class.java).tapInDrawer(R.string.menu_title_payment_details)
        val payments = open(ManagePaymentsActivity::class.java).shows("Cash")
        shadowOf(payments).clickMenuItem(R.id.action_payment_add_new)
        payments.shows(payments.getString(R.string.payment_add_type_body))
    }

    /** Waits until the screen shows [texts] among its texts. */
    private fun Activity.shows(vararg texts: String) = apply { await("${javaClass.simpleName} showing ${texts.toList()}") { shownTexts().containsAll(texts.toList()) } }

    private fun Activity.tab(title: Int) = requireViewById<View>(R.id.promotions_indicator).withText(getString(title))!!

    private fun View.withText(text: String): View? = if (this is TextView && this.text == text) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }

    /**
     * Opens the drawer as its toggle does and taps [item]: a menu row by its title, or a view of the drawer's header by
     * its id. The drawer slides in its draw pass, so frames are drawn on the paused clock; a row's tap is taken when
     * its pressed state ends.
     */
    private fun BuilderActivity.tapInDrawer(item: Int) {
        val drawer = requireViewById<DrawerLayout>(R.id.drawer_layout)
        val canvas = Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        fun frames(n: Int) = repeat(n) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); window.decorView.draw(canvas) }
        frames(30)
        drawer.openDrawer(Gravity.START)
        await("the drawer open") { frames(10); drawer.isDrawerOpen(Gravity.START) }
        val row = if (resources.getResourceTypeName(item) == "id") requireViewById(item)
            else requireViewById<ListView>(R.id.left_drawer).withText(getString(item))!!
        row.tapOnScreen()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
    }
}
