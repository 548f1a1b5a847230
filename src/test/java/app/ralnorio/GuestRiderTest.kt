package app.ralnorio

import app.authenticator2.MobileDataSource
import app.di15.JourneyGuestCacheModule
import app.injection.SystemClock2
import app.ralnorio.di.RalnoRioModule
import app.state2.StateRegistry
import com.cydaza.rider.domain.journey.NordaVanRalnoRio
import com.cydaza.rider.presentation.ralnorio.injector.RalnoRioDetailsModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.InPlaceSchedulers
import testsupport.SignedUpRider
import testsupport.quietAnalytics

/** Job 42 (ride for someone else): the guest's name and phone, once confirmed, are handed back to the journey and offered in the guest list. */
@RunWith(RobolectricTestRunner::class)
class GuestRiderTest {

    @Test
    fun confirmedGuestIsHandedBackAndListed() {
        val cache = JourneyGuestCacheModule()
        val guests = cache.provideJourneyGuestSource(cache.provideJourneyGuestRepository(cache.provideJourneyGuestCache(SystemClock2())))
        val results = StateRegistry()
        val details = RalnoRioDetailsModule()
        // The country code is picked by hand below, so the configuration's phone data is not read.
        val noPhoneData = object : MobileDataSource {
            override fun observeMobileData() = error("not on this path")
            override fun execute() = error("not on this path")
        }
        val form = details.provideRalnoRioViewModel(noPhoneData, details.providePhoneValidator(), results,
            details.provideSaveRalnoRioUseCase(guests), details.provideTermsOfContract(SignedUpRider.environment),
            quietAnalytics, InPlaceSchedulers) as RalnoRioDetailsPresenter

        form.onPhoneCodeChanged("+34", "https://flags.example/es.png")
        form.onNameChanged("Marta Gil")
        form.onPhoneNumberChanged("6123")
        assertFalse(form.state.isConfirmEnabled)
        form.onPhoneNumberChanged("612345678")
        assertTrue(form.state.isConfirmEnabled)
        form.submit()

        val handedBack = results.getState<GuestPhoneInfo.Loaded>(RalnoRioStateKey::class)!!
        assertEquals(listOf("Marta Gil", "+34", "612345678"), listOf(handedBack.name, handedBack.prefix, handedBack.phoneNumber))
        assertEquals(listOf(NordaVanRalnoRio("+34", "612345678", "Marta Gil")),
            RalnoRioModule().provideGuestRidersUseCase(guests).invoke().blockingFirst())
    }
}
