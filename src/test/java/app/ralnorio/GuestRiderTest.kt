package app.ralnorio

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.profile.phoneprefix.PhonePrefixSelectorFragment
import com.cydaza.rider.R
import com.cydaza.rider.domain.journey.NordaVanRalnoRio
import com.cydaza.rider.presentation.ralnorio.RalnoRioDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.awaitHome
import testsupport.clickText
import testsupport.shownTexts
import testsupport.signInToStartedApp
import testsupport.typeInto
import java.time.Duration

/** Job 42 (ride for someone else): in the started app, the guest's name and phone, once confirmed, are handed back to the journey and offered in the guest list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class GuestRiderTest {

    @Test
    fun confirmedGuestIsHandedBackAndListed() {
        val graph = signInToStartedApp(RiderOnStub.signUp().token)

        ShadowChoreographer.setPaused(true) // frames at 60 a second of the looper's clock, which awaitHome moves on
        val screen = Robolectric.buildActivity(RalnoRioDetailsActivity::class.java).setup().get()
        val form = ViewModelProvider(screen, screen.viewModelFactory)[RalnoRioDetailsPresenter::class.java]
        val name = screen.getString(R.string.profile_name)
        awaitHome("the form with the detected country's code") { screen.shownTexts().containsAll(listOf(name, "+34")) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // ClickThrottle drops a click within 500 ms of the device's start
        // The code picker lists the countries of the app's configuration; the rider picks another one.
        screen.clickText(screen.getString(R.string.profile_phone_prefix))
        awaitHome("the code picker") { screen.pickerRow("Portugal (+351)") != null }
        screen.pickerRow("Portugal (+351)")!!.performClick()
        awaitHome("the picked code on the form") { screen.shownTexts().contains("+351") }
        screen.typeInto(name, "Marta Gil")
        screen.typeInto(screen.getString(R.string.delivery_contact_number_label), "9123")
        assertFalse(form.state.isConfirmEnabled)
        screen.typeInto(screen.getString(R.string.delivery_contact_number_label), "912345678")
        awaitHome("the confirm button enabled") { form.state.isConfirmEnabled }
        screen.clickText(screen.getString(R.string.guest_rider_details_confirm_button))

        awaitHome("the screen closed") { screen.isFinishing }
        val handedBack = graph.resultStateReader.takeState<GuestPhoneInfo.Loaded>(RalnoRioStateKey::class)!!
        assertEquals(listOf("Marta Gil", "351", "912345678"), listOf(handedBack.name, handedBack.prefix, handedBack.phoneNumber))
        assertEquals(listOf(NordaVanRalnoRio("351", "912345678", "Marta Gil")), graph.ralnoRioResource.getAll())
    }

    /**
     * The code picker's row (a view in its bottom sheet's list) that shows [text], the list scrolled on while it isn't
     * there.
     */
    private fun FragmentActivity.pickerRow(text: String): View? {
        val picker = supportFragmentManager.findFragmentByTag(PhonePrefixSelectorFragment::class.java.name) as DialogFragment?
        val list = picker?.dialog?.findViewById<RecyclerView>(R.id.countryList) ?: return null
        val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
            row.findViewById<TextView>(R.id.countryPrefixText)?.text?.toString() == text
        }
        if (row == null) list.scrollBy(0, list.height / 2) // scrolled down, as the rider looks for it
        return row
    }
}
