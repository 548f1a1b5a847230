/*
 * Builds the ride's current RHState from a JSON fragment, serves it through a proxy RHStateManager
 * to a real AlvaLinPresenter, and runs PanicButtonActionImpl with a fake Selectable whose id is
 * the carrier code. The QuaneVanService proxy throws on any call, so a pass shows these paths
 * never call it. Each test checks which ContactAction subtype comes back, and its fields.
 */
package safety2

import app.alvalin.AlvaLinPresenter
import app.journey.state.QuaneVanService
import app.journey.state2.RHStateManager
import com.cydaza.rider.domain.state.RHState
import com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import selection.Selectable
import java.lang.reflect.Proxy

/**
 * Job 45 (safety: SOS during a ride, RenveNoPresenter through SosModule's PanicButtonAction): how the panic button
 * contacts the authorities (PanicButtonActionImpl): by SMS with the ride's details when the ride's configuration
 * asks for SMS and the rider's carrier accepts emergency SMS, else by a call, and not at all when the ride has
 * no panic configuration.
 */
class PanicButtonActionTest {

    /**
     * The fragment has no outer braces so that tests can add fields after it; contact() wraps the
     * whole text in braces. The list holds one accepted carrier.
     */
    private val panicSms = """"actions":{"showPanicButtonStateActionConfiguration":{"phone":"112","contactMethod":"SMS",
        "shareLocation":true,"carriersAcceptingEmergencySms":["21407"]}}"""

    /**
     * The default carrier is the single one the configuration accepts.
     */
    private fun contact(state: String?, carrier: String = "21407"): ContactAction? {
        val current = state?.let { Gson().fromJson("{$it}", RHState::class.java) }
        // Only getCurrentState answers, and it returns the parsed state, or null when no state was
        // given.
        val states = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RHStateManager::class.java)) { _, m, _ ->
            if (m.name == "getCurrentState") current else error("unused")
        } as RHStateManager
        val quaneVan = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(QuaneVanService::class.java)) { _, _, _ ->
            error("unused")
        } as QuaneVanService
        val telephony = object : Selectable {
            override val id = carrier
            override val isEnabled = true
        }
        // execute returns an SMS contact, a phone contact, or null when there is nothing to
        // contact.
        return PanicButtonActionImpl(telephony, AlvaLinPresenter(quaneVan, states)).execute()
    }

    @Test
    fun aCarrierAcceptingEmergencySmsSendsTheRidesDetailsInOrder() {
        val sms = contact("""$panicSms,"rider":{"name":"Ana"},"vehicle":{"name":"Toyota Prius","plate":"1234 ABC"},
            "driver":{"name":"Luis"},"shareURL":"https://share.example/j-1"""") as ContactAction.SmsContact

        assertEquals("112", sms.phone)
        assertEquals(true, sms.shareLocation)
        // The plate comes before the vehicle's name, followed by the driver's name and the share
        // URL.
        assertArrayEquals(arrayOf("Ana", "1234 ABC", "Toyota Prius", "Luis", "https://share.example/j-1"), sms.smsContent)
    }

    @Test
    fun detailsTheRideHasNotYetKeepTheirPlaceEmpty() {
        val sms = contact("""$panicSms,"rider":{"name":"Ana"}""") as ContactAction.SmsContact

        // All five slots are kept, and the details the state lacks are empty strings.
        assertArrayEquals(arrayOf("Ana", "", "", "", ""), sms.smsContent)
    }

    @Test
    fun anotherCarrierOrACallConfigurationCallsTheNumber() {
        // A carrier missing from the accepted list falls back to a call, with the same number and
        // shareLocation.
        val otherCarrier = contact("""$panicSms,"rider":{"name":"Ana"}""", carrier = "21401") as ContactAction.PhoneContact
        // A configuration asking for CALL gives a call even on an accepted carrier.
        val call = contact(panicSms.replace("\"SMS\"", "\"CALL\"")) as ContactAction.PhoneContact

        assertEquals("112", otherCarrier.phone)
        assertEquals(true, otherCarrier.shareLocation)
        assertEquals("112", call.phone)
    }

    @Test
    fun aRideWithNoPanicConfigurationOffersNoContact() {
        // An empty actions object and a missing state both give null.
        assertNull(contact(""""rider":{"name":"Ana"},"actions":{}"""))
        assertNull(contact(null))
    }
}
