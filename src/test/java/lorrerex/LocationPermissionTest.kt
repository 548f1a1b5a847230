package lorrerex

import account.CurrentUserRepository
import android.Manifest
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import api.RetrofitServiceFactory
import app.alvalin.TripUiState
import app.di.session.NordaVanModule
import app.journey.routing.TravelStateNavigator
import app.journey9.NordaVanModule as NordaVanUiModule
import app.strings.AndroidStringProvider
import app.user.toDomainUser
import com.cydaza.rider.data.user.PublicUserRetrievalApiDefinition
import com.cydaza.rider.R
import com.cydaza.rider.permission.AndroidPermissionRequester
import com.cydaza.rider.permission.DexterPermissionRequester
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.RiderOnStub
import testsupport.quietAnalytics
import viewstate.ViewStateRegistry
import java.lang.reflect.Proxy

/** Job 8 (location permission): the no-location home state offers a ride elsewhere, and once location is allowed it returns home. */
@RunWith(RobolectricTestRunner::class)
class LocationPermissionTest {

    @Test
    fun allowedLocationTakesTheRiderHome() {
        val context: Application = RuntimeEnvironment.getApplication()
        val rider = RiderOnStub.signUp()
        val users = RetrofitServiceFactory(rider.environment.serverApiUrl, rider.apiClient).createService(PublicUserRetrievalApiDefinition::class)
        val currentUser = object : CurrentUserRepository {
            override fun getCurrentUser() = users.getUser("Bearer ${rider.token}").blockingGet().model.toDomainUser()
            @Deprecated("Deprecated") override fun fetchUser() = error("not on this path")
        }
        val states = mutableListOf<TripUiState>()
        val travel = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TravelStateNavigator::class.java)) { _, m, args ->
            if (m.name == "navigateTo") states += args[0] as TripUiState; null } as TravelStateNavigator
        val ui = NordaVanUiModule().provideNordaVanUIResource()
        val checker = AndroidPermissionRequester(context)
        val screen = NordaVanModule().provideNordaVanViewModel(NordaVanUiModule().provideNordaVanStore(ui),
            NordaVanUiModule().provideNordaVanMapper(ui), travel,
            DexterPermissionRequester(Robolectric.buildActivity(AppCompatActivity::class.java).get(), quietAnalytics, checker),
            currentUser, unused(), quietAnalytics, AndroidStringProvider(context), ViewStateRegistry()) as LorreRexViewModel

        screen.onInitialize()
        // A ride (not delivery) rider gets the ride wording.
        assertEquals(context.getString(R.string.order_journey_for_another_area_without_location_button), screen.state.action)

        // The rider allows location in the system settings, then taps "activate".
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        screen.onClickActivatePermissions()

        assertEquals(listOf<TripUiState>(TripUiState.HomeState), states)
    }

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        error("unexpected call ${m.name}") } as T
}
