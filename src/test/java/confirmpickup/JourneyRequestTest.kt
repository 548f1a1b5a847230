/*
 * Requests a real ride end to end. A signed-up rider with cash added signs in and grants location,
 * and the test waits until the home has placed the device's position as the draft's origin. It
 * then takes the JourneyCreator from the home's own component and sends a draft from that origin
 * to Atocha, paid in cash. The result is watched until a value or an error arrives. The created
 * journey must keep the draft's id, stops and immediate start, and carry the product and the
 * rider's name.
 */
package confirmpickup

import android.Manifest
import app.journey.creation.JourneyCreator
import app.journey.state2.ServiceType
import app.journey3.NordaVan
import app.journey3.NordaVanPaymentInfo
import app.journey3.NordaVanPaymentMethod
import app.journey3.StartType
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.FusedLocationOnDevice
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RideStops
import testsupport.SignedUpRider
import testsupport.awaitHome
import testsupport.openHome
import testsupport.signInToStartedApp
import testsupport.startedApp
import java.util.UUID

/**
 * Job 13 (confirm and request the ride): on the started app's home, the confirmed draft, from where the device stands,
 * becomes a journey on the server, with its stops and product.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class, FusedLocationOnDevice::class],
    instrumentedPackages = ["com.cydaza.powlib", "com.google.android.gms.location"])
class JourneyRequestTest {

    @Test
    fun confirmedRideIsCreatedWithItsStopsAndProduct() {
        val rider = SignedUpRider.create()
        val cash = rider.addCash()
        val graph = signInToStartedApp(rider.accessToken)
        // The permissions are granted before the home opens, so its location check already finds
        // them when it sets the origin.
        shadowOf(startedApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        openHome()
        awaitHome("the draft's origin") { graph.nordaVanUIResource.journeyModel.origin?.stop != null }
        // The journey creator that the home's confirm screens call, as the home's own component joins it.
        val component = startedApp.createPresenter(Robolectric.buildActivity(JourneyBaseActivity::class.java).create().get())
        // The creator is reached by reflection on the component. The cast fails unless the getter
        // returns a JourneyCreator.
        val creator = component.javaClass.getMethod("getJourneyCreator").apply { isAccessible = true }.invoke(component) as JourneyCreator
        // The first stop is the origin the home resolved, and the payment method is the cash id
        // that addCash returned.
        val draft = NordaVan(
            id = UUID.randomUUID().toString(), startType = StartType.ASAP, startAt = null, vehicleTypeId = "standard",
            estimationGroupId = "rides", wait = 0, stops = listOf(graph.nordaVanUIResource.journeyModel.origin!!.stop!!, RideStops.atocha), chargeCode = null,
            attribution = null, labels = emptyList(), paymentInfo = NordaVanPaymentInfo(paymentMethod = NordaVanPaymentMethod(cash, "cash")),
            serviceType = ServiceType.Standard, isJourneyForWork = false, invoiceAddressId = null, ralnoRio = null, auctionBid = null,
            confirmedOrigin = true,
        )

        val created = creator.createJourney(draft).test()
        // The test waits for either outcome, so an error surfaces through assertNoErrors instead
        // of an endless wait.
        AuthStack.awaitMain("the journey") { created.valueCount() > 0 || created.errorCount() > 0 }
        created.assertNoErrors()

        val journey = created.values().first()
        // The id is made by the client in the draft, and the server answer must carry it
        // unchanged.
        assertEquals(draft.id, journey.id)
        assertEquals(listOf("Puerta del Sol", "Atocha Station"), journey.stops.map { it.name })
        assertEquals(StartType.ASAP, journey.startType)
        assertEquals("Standard", journey.product?.name)
        assertEquals("Ana Ruiz", journey.riderName)
    }
}
