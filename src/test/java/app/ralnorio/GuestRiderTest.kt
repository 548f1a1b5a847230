package app.ralnorio

import androidx.lifecycle.ViewModelProvider
import com.cydaza.rider.domain.journey.NordaVanRalnoRio
import com.cydaza.rider.presentation.ralnorio.RalnoRioDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp

/** Job 42 (ride for someone else): in the started app, the guest's name and phone, once confirmed, are handed back to the journey and offered in the guest list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class GuestRiderTest {

    @Test
    fun confirmedGuestIsHandedBackAndListed() {
        val graph = signInToStartedApp(RiderOnStub.signUp().token)

        val screen = Robolectric.buildActivity(RalnoRioDetailsActivity::class.java).setup().get()

        // The screen's own view model (by viewModels, from the injected factory), driven as its form calls it.
        val form = ViewModelProvider(screen, screen.viewModelFactory)[RalnoRioDetailsPresenter::class.java]
        form.onPhoneCodeChanged("+34", "https://flags.example/es.png") // the country picked in the code picker
        form.onNameChanged("Marta Gil")
        form.onPhoneNumberChanged("6123")
        assertFalse(form.state.isConfirmEnabled)
        form.onPhoneNumberChanged("612345678")
        assertTrue(form.state.isConfirmEnabled)
        form.submit()

        AuthStack.awaitMain("the screen closed") { screen.isFinishing }
        val handedBack = graph.resultStateReader.takeState<GuestPhoneInfo.Loaded>(RalnoRioStateKey::class)!!
        assertEquals(listOf("Marta Gil", "+34", "612345678"), listOf(handedBack.name, handedBack.prefix, handedBack.phoneNumber))
        assertEquals(listOf(NordaVanRalnoRio("+34", "612345678", "Marta Gil")), graph.ralnoRioResource.getAll())
    }
}
