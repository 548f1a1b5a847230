package app.ralnorio

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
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
        // The country code is set as the code picker sets it: the picker lists the countries of the app's
        // configuration, which the server stand-in doesn't serve (rider/api/v3/configuration), so it doesn't open.
        form.onPhoneCodeChanged("+34", "https://flags.example/es.png")
        val name = screen.getString(R.string.profile_name)
        awaitHome("the form") { screen.shownTexts().contains(name) }
        screen.typeInto(name, "Marta Gil")
        screen.typeInto(screen.getString(R.string.delivery_contact_number_label), "6123")
        assertFalse(form.state.isConfirmEnabled)
        screen.typeInto(screen.getString(R.string.delivery_contact_number_label), "612345678")
        awaitHome("the confirm button enabled") { form.state.isConfirmEnabled }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // ClickThrottle drops a click within 500 ms of the device's start
        screen.clickText(screen.getString(R.string.guest_rider_details_confirm_button))

        awaitHome("the screen closed") { screen.isFinishing }
        val handedBack = graph.resultStateReader.takeState<GuestPhoneInfo.Loaded>(RalnoRioStateKey::class)!!
        assertEquals(listOf("Marta Gil", "+34", "612345678"), listOf(handedBack.name, handedBack.prefix, handedBack.phoneNumber))
        assertEquals(listOf(NordaVanRalnoRio("+34", "612345678", "Marta Gil")), graph.ralnoRioResource.getAll())
    }
}
