package app.companyinfo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.cydaza.rider.R
import com.cydaza.rider.presentation.company.MyCompanyActivity
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.clickText
import testsupport.shownTexts
import testsupport.signInToStartedApp
import testsupport.startedApp

/**
 * Job 40 (my company): in the started app, the my company home shows the count of users waiting for the admin, and
 * company data saved on the company info screen is what the screen shows when opened again, under its section title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class MyCompanyInfoTest {

    /** My company opened, its company data item tapped on the home list, and the info form loaded. */
    private fun openInfoScreen(): MyCompanyInfoFragment {
        val screen = Robolectric.buildActivity(MyCompanyActivity::class.java).setup().get()
        val item = startedApp.getString(R.string.my_company_home_item_info_title)
        val users = startedApp.getString(R.string.my_company_home_item_users_title)
        // the user management item: its title, its subtitle, then the badge with the pending users' count
        awaitFrames("the my company home with its pending users") { screen.shownTexts().let { it.getOrNull(it.indexOf(users) + 2) == "1" } }
        screen.clickText(item)
        awaitFrames("the company info screen") {
            (screen.supportFragmentManager.findFragmentByTag(MyCompanyInfoFragment::class.java.name) as MyCompanyInfoFragment?)
                ?.let { it.isAdded && it.presenter.state.value.riderUiForm != null } == true
        }
        return screen.supportFragmentManager.findFragmentByTag(MyCompanyInfoFragment::class.java.name) as MyCompanyInfoFragment
    }

    private fun MyCompanyInfoFragment.shown() = presenter.state.value.riderUiForm!!.fields.associate { it.id to it.value }

    @Test
    fun savedCompanyDataIsShownAgain() {
        val rider = RiderOnStub.signUp()
        // The rider's company set up on the web (its test endpoint), with a user invited who waits for the admin's activation.
        AuthStack.call("POST", "__test/company/users", JSONObject().put("full_name", "Luis Gil").put("email", "luis@acme.test"), rider.token)
        signInToStartedApp(rider.token)
        // A loading indicator animates for as long as it shows: frames are drawn only as the test lets time pass.
        ShadowChoreographer.setPaused(true)
        val info = openInfoScreen()
        val shown = info.shown()
        assertEquals(listOf("company_name", "tax_id", "address", "phone"), shown.keys.toList())
        assertEquals("Test Company", shown["company_name"])

        val edited = shown + mapOf("company_name" to "Ruiz Taxis SL", "tax_id" to "B12345678", "address" to "Gran Via 1, Madrid")
        info.onSaveFields(edited)
        awaitFrames("the save") { !info.presenter.state.value.formIsSending }

        assertEquals(edited, openInfoScreen().shown())
    }

    @Test
    fun companyDataIsShownUnderItsSectionTitle() {
        val rider = RiderOnStub.signUp()
        AuthStack.call("POST", "__test/company/users", JSONObject().put("full_name", "Luis Gil").put("email", "luis@acme.test"), rider.token)
        signInToStartedApp(rider.token)
        ShadowChoreographer.setPaused(true)
        val screen = openInfoScreen().requireActivity()

        // Compose lays the loaded form out (a lazy list, which composes its items there) as the window draws, and
        // Robolectric's window never draws by itself: it is drawn as a device's renderer does.
        val canvas = Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888))
        fun shown() = screen.window.decorView.draw(canvas).let { screen.shownTexts() }
        awaitFrames("the company data") { shown().contains("Company name *") }
        assertTrue(shown().contains(startedApp.getString(R.string.my_company_info_header_data).uppercase()))
    }

    /** Lets the screen's time pass a frame at a time until [done], for 15 s at most. */
    private fun awaitFrames(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }
}
