package app.selector.delivery

import android.Manifest
import android.os.Looper
import api.RetrofitServiceFactory
import app.alvalin.TripUiState
import app.home.journey.PredictionsState
import app.journey.routing.TravelStateNavigator
import app.journey.state2.ServiceType
import app.journey9.NordaVanModule
import app.user.toDomainUser
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.data.user.PublicUserRetrievalApiDefinition
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import java.lang.reflect.Proxy
import journey.creation.NordaVanUILocation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnServer
import testsupport.SignedUpRider

/** Job 47 (send a package): on the home's delivery screen, a destination picked from the predictions goes to checkout as a delivery. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class SendAPackageTest {

    @Test
    fun destinationPickedFromPredictionsGoesToCheckoutAsADelivery() {
        val app = RuntimeEnvironment.getApplication() as RiderApplication
        val rider = RiderOnServer()
        val user = RetrofitServiceFactory(SignedUpRider.environment.serverApiUrl, rider.client)
            .createService(PublicUserRetrievalApiDefinition::class).getUser("Bearer ${rider.token}").blockingGet().model.toDomainUser()
        // The session the authenticator leaves: the rider and their authorization stored.
        app.appComponent.authorizationRepository.save(user.id, OAuthAuthorization("Bearer", rider.token, null))
        app.appComponent.appUserManager.setCurrentUser(user)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = Robolectric.buildActivity(JourneyBaseActivity::class.java).create().get()
        // Built as the home's own component builds it (getNordaVanPresenter), from that component's parts; only
        // the slider navigator is the test's, to see which screen comes next without opening it.
        val component = app.createPresenter(home)
        fun <T> part(name: String): T = component.javaClass.getMethod(name).apply { isAccessible = true }.invoke(component) as T
        val graph = app.getOrCreateCurrentUserGraph()!!
        val wentTo = mutableListOf<TripUiState>()
        val slider = object : TravelStateNavigator {
            override fun navigateTo(travelStateUI: TripUiState, showImmediate: Boolean, forceReplace: Boolean) { wentTo += travelStateUI }
        }
        val presenter = NordaVanPresenter(
            graph.nordaVanUIValueProvider, part("getNordaVanView"), graph.viewStateSink, part("getDevicePositionSource"),
            part("getTaxiNearbyStream"), part("getSuggestedLocationsUseCase"), part("getServiceLevelSource"),
            part("getPredictionsNavigator"), slider, graph.analyticsTracker, graph.positionPermissionUseCase,
            part("getCurrentUserRepository"), graph.schedulerProvider, graph.timerFactory, graph.reachabilityStatusSource,
            part("getAppLinkRouter"), part("getIsLoyaltyAvailable"), part("getBannerRepository"), part("getPermissionRequester2"))

        val shown = mutableListOf<PredictionsState>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DestinationPredictionsDeliveryView::class.java)) { _, m, args ->
            if (m.name == "renderState") shown += args[0] as PredictionsState
            null
        } as DestinationPredictionsDeliveryView
        // Where the rider stands, as the home screen left it in the journey draft.
        NordaVanModule().provideNordaVanMapper(graph.nordaVanUIResource)
            .withOrigin(NordaVanUILocation(devicePosition = Point(40.41690, -3.70348, 5f)))
        presenter.attachView(view)
        presenter.onViewAttached()
        presenter.refreshMap()
        presenter.onViewWillAppear()
        val end = System.currentTimeMillis() + 15_000
        while (shown.none { it is PredictionsState.PredictionsLoadedState } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100)
        }
        val predictions = shown.filterIsInstance<PredictionsState.PredictionsLoadedState>().last().predictions.mapNotNull { it.suggestedLocation }
        presenter.onPredictionSelected(predictions.single { it.title == "Plaza Mayor" }, 1)

        val draft = graph.nordaVanUIValueProvider.value
        assertEquals(ServiceType.Delivery, draft.serviceType)
        assertEquals("Puerta del Sol", draft.origin?.stop?.name)
        assertEquals("Plaza Mayor", draft.destination?.location?.title)
        assertEquals(listOf(TripUiState.RhUiState.RhIdleUiState.RhCheckoutState), wentTo)
    }
}
