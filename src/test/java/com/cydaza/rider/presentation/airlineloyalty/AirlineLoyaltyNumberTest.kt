package com.cydaza.rider.presentation.airlineloyalty

import airline.loyalty.ContentState
import androidx.appcompat.app.AppCompatActivity
import api.ApiClient
import api.RetrofitServiceFactory
import app.cache.ReactiveCache
import app.cache.SharedDatabaseHelper
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.deviceposition.DevicePositionSource
import app.di12.AppUserModule
import app.di12.StringStoreModule
import app.di15.CurrentUserModule
import app.di15.UserApiModule
import app.di15.UserUseCaseModule
import app.environment.BaseHeadersInterceptor
import app.injection.SystemClock2
import app.presentation.navigation.NavigatorImpl
import app.strings.AndroidStringProvider
import app.user.toDomainUser
import com.cydaza.rider.data.profile.ProfileApiDefinition
import com.cydaza.rider.data.user.CurrentUserApiDefinition
import com.cydaza.rider.data.user.PatchUserApiDefinition
import com.cydaza.rider.data.user.UserApiDefinition
import com.cydaza.rider.injector.application.AppUserRepositoryModule
import com.cydaza.rider.payments.gpay.injector.GPayNetworkModule
import com.cydaza.rider.presentation.airlineloyalty.injector.AirlineLoyaltyModule
import com.cydaza.rider.presentation.profile.injector.ProfileModule
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import request.RequestContext
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import testsupport.quietAnalytics

/** Job 34 (airline / partner loyalty number): the rider picks a partner programme, saves its card number, and finds it there on coming back. */
@RunWith(RobolectricTestRunner::class)
class AirlineLoyaltyNumberTest {

    private val rider = RiderOnStub.signUp()
    private val context = RuntimeEnvironment.getApplication()
    private val clock = SystemClock2()

    /** The client ApiClientBuilder.setVersion(n) builds: the rider's token and the versioned API headers. */
    private fun client(version: Int) = ApiClient(setOf(
        Interceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${rider.token}").build()) },
        BaseHeadersInterceptor(RequestContext("device-1", "com.acmeride.rider", "Rider/6.0.0", "en", "0", "false", clock), version),
    ), retryOnConnectionFailure = false)

    private inline fun <reified T : Any> api(version: Int): T =
        RetrofitServiceFactory(rider.environment.serverApiUrl, client(version)).createService(T::class)

    /** The screen's view model as AirlineLoyaltyModule (with ProfileModule, UserUseCaseModule) builds it, on fresh caches. */
    private fun screen(): AirlineLoyaltyViewModel {
        val current = api<CurrentUserApiDefinition>(2)
        val database = SharedDatabaseHelper(context, "airline-loyalty-test.db")
        val appUsers = AppUserRepositoryModule()
        val appUser = AppUserModule().provideAppUserResource(appUsers.provideAppUserRepository(
            StringStoreModule().provideStringStore(context),
            appUsers.provideAppUserInMemoryDataSource(VersionValidityPolicy(1), clock),
            appUsers.provideAppUserDatabaseDataSource(VersionValidityPolicy(1), clock, database, appUsers.providesAppUserDataSerializer()),
        ), quietAnalytics)
        val g = GPayNetworkModule()
        val gPay = g.provideGPayStatusResource(g.provideGPayApi(g.provideGPayApiDefinition(rider.environment, rider.apiClient)),
            g.provideGPayRepository(g.provideReusableCacheStore(g.provideDatabaseCacheDataSource(clock, g.providesDataSerializer(), database)), InPlaceSchedulers),
            NoPosition)
        val users = UserApiModule()
        val userResource = users.provideUserResource(
            CurrentUserModule().provideCurrentUserRepository(current.getRemoteAsync().blockingFirst().user.toDomainUser(), current),
            users.provideUserRepository(api<UserApiDefinition>(1), api<PatchUserApiDefinition>(2), current), appUser, gPay)
        val profiles = ProfileModule()
        // provideProfileApiDefinition: the profile API on a version-2 client.
        val profileResource = profiles.provideProfileResource(profiles.provideProfileApi(api<ProfileApiDefinition>(2)),
            ReactiveCache(listOf(InMemoryCache(1, clock, listOf(VersionValidityPolicy(1))))),
            profiles.provideProfileCacheRepository(InMemoryCache(1, clock, listOf(VersionValidityPolicy(1)))))
        return AirlineLoyaltyModule().provideViewModel(
            NavigatorImpl(Robolectric.buildActivity(AppCompatActivity::class.java).get()), InPlaceSchedulers,
            profiles.provideProfileUserResource(profileResource, userResource), profiles.provideUpdateUserUseCase(profileResource, userResource),
            UserUseCaseModule().provideUserLifecycleUseCase(InPlaceSchedulers, appUser, userResource),
            AndroidStringProvider(context), quietAnalytics,
        ) as AirlineLoyaltyViewModel
    }

    @Test
    fun savedCardNumberIsThereOnComingBack() {
        val first = screen()
        first.loadProfile()
        assertEquals(ContentState.CONTENT, first.state.contentState)
        first.onViewPrograms()
        first.selectProgramById(first.state.selectorDialogState!!.options.single { it.title == "Iberia Plus" })
        first.onCardNumberChanged("12345678")
        first.saveLoyaltyProgram()
        assertEquals(false, first.state.saveEnabled)

        val again = screen().apply { loadProfile() }
        assertEquals("Iberia Plus", again.state.selectedProgram.programName)
        assertEquals("12345678", again.state.selectedProgram.cardNumber)
    }

    private object NoPosition : DevicePositionSource {
        override fun reset() = Unit
        override fun isEnabled() = false
        override fun watchPosition(withMinimumPrecision: Float) = error("not on this path")
        override fun listenForStatusChanges() = error("not on this path")
        override fun observeState() = error("not on this path")
        override fun getLastPosition() = null
    }
}
