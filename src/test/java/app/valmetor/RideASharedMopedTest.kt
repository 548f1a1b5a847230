package app.valmetor

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import api.RetrofitServiceFactory
import app.asset.factory.AssetApiModule
import app.asset.factory.AssetRepositoryModule
import app.di.modules.RatingModule
import app.journey.analytics.MibeNixRunningFragment
import app.journey.ratings.RatingScore
import app.assets.VehicleType
import app.journey.state.AsStateName
import app.melvovel.MelvoVelCreationState
import app.mibenix.di.MibeNixModule
import app.regions.factory.GoogleMapRegionsRenderer
import app.trip.TripAction
import app.user.toDomainUser
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.data.rating.RatingApiDefinition
import com.cydaza.rider.data.user.PublicUserRetrievalApiDefinition
import com.cydaza.rider.databinding.FragmentMibeNixRunningBinding
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.presentation.belberex.injector.MiveRioModule
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule
import com.cydaza.movo.domain.regions.ASArea
import com.cydaza.movo.domain.regions.ASPoint
import com.cydaza.movo.domain.regions.ASRegion
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.PolygonOptions
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rating4.JourneyRating
import testsupport.HostedRiderApplication
import testsupport.InPlaceSchedulers
import testsupport.NoNativePowLib
import testsupport.RiderOnServer
import testsupport.SignedUpRider

/** Job 49 (vehicle sharing): the moped scanned near the rider is booked, unlocked, paused, its ride ended at the ride's price, rated once and left. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class RideASharedMopedTest {

    @Suppress("DEPRECATION")
    @Test
    fun mopedNearTheRiderIsBookedUnlockedPausedEndedAndRated() {
        val app = RuntimeEnvironment.getApplication() as RiderApplication
        val rider = RiderOnServer() // pays cash
        val user = RetrofitServiceFactory(SignedUpRider.environment.serverApiUrl, rider.client)
            .createService(PublicUserRetrievalApiDefinition::class).getUser("Bearer ${rider.token}").blockingGet().model.toDomainUser()
        app.appComponent.authorizationRepository.save(user.id, OAuthAuthorization("Bearer", rider.token, null))
        app.appComponent.appUserManager.setCurrentUser(user)
        val graph = app.getOrCreateCurrentUserGraph()!!
        val (environment, client, journeys) = Triple(graph.environment, graph.apiClient, graph.travelStateResource)
        // What ValmeTorPresenter and the ride screens get from AssetRepositoryModule and MibeNixModule (work run in place).
        val nearbyAssets = AssetRepositoryModule().provideAssetRepository(
            AssetApiModule().let { it.provideAssetsResource(it.provideAssetsApi(it.provideGetAssetsApiDefinition(environment, client))) },
            graph.mibeNixConfigurationSource, InPlaceSchedulers)
        val payments = PaymentDataModule().let { m ->
            m.providePaymentRepository(m.providePaymentMethodApi(m.providePaymentMethodApiDefinition(environment, client)),
                m.providePaymentMethodOptionsApi(m.providePaymentMethodOptionsApiDefinition(environment, client)),
                graph.paymentGatewayRepository, graph.userRepository, m.provideLocalPaymentMethodDataSource(graph.context))
        }
        val book = MibeNixModule().provideTravelStateRepository(journeys, graph.userRepository, payments, InPlaceSchedulers)
        val actions = MibeNixModule().provideTravelStateSource(journeys, InPlaceSchedulers)
        val stopper = MibeNixModule().provideJourneyCacheSource(journeys,
            MiveRioModule().providesMiveRioResourceBinding(graph.miveRioResource), InPlaceSchedulers)
        val puertaDelSol = Point(40.41690, -3.70348, 5f)
        fun offered() = nearbyAssets.execute(puertaDelSol).blockingFirst().assets.values.flatten()

        // The QR code read is the vehicle's name, matched against the assets near the rider (findAssetByCode).
        val moped = offered().single { it.asset.name == "MOV-0001" }
        assertEquals(VehicleType.MOPED, moped.asset.type)
        book.bookAsset(MelvoVelCreationState.empty().copy(origin = puertaDelSol, selectedAsset = moped)).blockingAwait()
        val booked = journeys.getAsState()!!
        assertEquals(AsStateName.BOOKED, booked.stateName)
        assertTrue(offered().none { it.asset.id == moped.asset.id })

        actions.dispatch(booked.id, TripAction.START).blockingAwait()
        assertEquals(AsStateName.STARTED, journeys.getAsState()!!.stateName)
        actions.dispatch(booked.id, TripAction.PAUSE).blockingAwait()
        assertEquals(AsStateName.PAUSED, journeys.getAsState()!!.stateName)
        stopper.stop(booked.id).blockingAwait()

        val ended = journeys.getAsState()!!
        assertEquals(AsStateName.STOPPED, ended.stateName)
        assertEquals("€1.26", ended.priceFormatted) // unlock + one begun minute of riding
        assertTrue(offered().any { it.asset.id == moped.asset.id })

        // The rating screen (MibeNixRatingPresenter) posts through RatingModule's resource to the asset-sharing path, then leaves.
        val ratings = RatingModule().let { it.provideRatingResource(it.provideRatingApi(
            RetrofitServiceFactory(environment.serverApiUrl, client).createService(RatingApiDefinition::class))) }
        val excellent = JourneyRating(booked.id, RatingScore.EXCELLENT.ratingScore, "", emptyList())
        ratings.submitDriverRating(excellent).blockingAwait()
        assertNotNull(ratings.submitDriverRating(excellent).blockingGet()) // a ride is rated once
        actions.dispatch(booked.id, TripAction.TERMINATE).blockingAwait()
        assertNull(journeys.getAsState()) // the app forgets the ended ride (QuaneVanController.terminateJourney)
    }

    /** The running ride's screen (MibeNixRunningFragment) binds the views it reads in the layout it inflates; its ride clock waits for the data container's layout transition. */
    @Test
    fun theRunningRidesScreenHoldsTheViewsItReads() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.CydazaTheme)
        val view = LayoutInflater.from(context).inflate(MibeNixRunningFragment().layoutId, null)

        assertNotNull(FragmentMibeNixRunningBinding.bind(view).dataContainer.layoutTransition)
    }

    /** The operating areas on the rider's map (showRegions, through the map view's GoogleMapRegionsRenderer) are drawn in
     *  the inverted subdued background colour (#232533), the fill at a fifth of its alpha. The map is one that records
     *  the polygons it is given: no map is ready here. */
    @Test
    fun operatingAreasAreDrawnInTheInvertedSubduedColour() {
        val drawn = mutableListOf<PolygonOptions>()
        val delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IGoogleMapDelegate::class.java)) { _, m, args ->
            if (m.name == "addPolygon") {
                drawn += args[0] as PolygonOptions
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(m.returnType)) { _, _, _ -> null }
            } else null
        } as IGoogleMapDelegate
        val ring = listOf(ASPoint(40.42, -3.71), ASPoint(40.42, -3.69), ASPoint(40.41, -3.70))
        GoogleMapRegionsRenderer(GoogleMap(delegate), RuntimeEnvironment.getApplication())
            .renderRegions(listOf(ASRegion("madrid", ASPoint(40.41, -3.70), listOf(ASArea(false, ring)))))

        assertEquals(0xFF232533.toInt(), drawn.single().strokeColor)
        assertEquals(0x33232533, drawn.single().fillColor)
    }
}
