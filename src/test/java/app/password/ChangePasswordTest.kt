package app.password

import androidx.appcompat.app.AppCompatActivity
import api.ApiClient
import api.RetrofitServiceFactory
import app.cache.SharedDatabaseHelper
import app.cache.VersionValidityPolicy
import app.deviceposition.DevicePositionSource
import app.di12.AppUserModule
import app.di12.StringStoreModule
import app.di15.CurrentUserModule
import app.di15.UserApiModule
import app.di15.UserUseCaseModule
import app.environment.BaseHeadersInterceptor
import app.injection.SystemClock2
import app.presentation.navigation.NavigatorImpl
import app.ui.base.UiState2
import app.user.toDomainUser
import com.cydaza.rider.data.user.CurrentUserApiDefinition
import com.cydaza.rider.data.user.PatchUserApiDefinition
import com.cydaza.rider.data.user.UserApiDefinition
import com.cydaza.rider.injector.application.AppUserRepositoryModule
import com.cydaza.rider.payments.gpay.injector.GPayNetworkModule
import com.cydaza.rider.presentation.profile.changepassword.injector.PassScoreModule
import okhttp3.Interceptor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import request.RequestContext
import testsupport.AuthStack
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import testsupport.quietAnalytics

/** Job 36 (profile, password): the rider changes the password and signs in with the new one. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    private val rider = RiderOnStub.signUp()
    private val context = RuntimeEnvironment.getApplication()
    private val clock = SystemClock2()

    /** The user API as ApiClientBuilder.setVersion(n) builds it: the rider's token and the versioned JSON API headers. */
    private fun client(version: Int) = ApiClient(setOf(
        Interceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${rider.token}").build()) },
        BaseHeadersInterceptor(RequestContext("device-1", "com.acmeride.rider", "Rider/6.0.0", "en", "0", "false", clock), version),
    ), retryOnConnectionFailure = false)

    private inline fun <reified T : Any> api(version: Int): T =
        RetrofitServiceFactory(rider.environment.serverApiUrl, client(version)).createService(T::class)

    private val current = api<CurrentUserApiDefinition>(2)
    private val user = current.getRemoteAsync().blockingFirst().user.toDomainUser()

    private val presenter: PasswordChangePresenter by lazy {
        val users = UserApiModule()
        val appUsers = AppUserRepositoryModule()
        val database = SharedDatabaseHelper(context, "change-password-test.db")
        val appUser = AppUserModule().provideAppUserResource(appUsers.provideAppUserRepository(
            StringStoreModule().provideStringStore(context),
            appUsers.provideAppUserInMemoryDataSource(VersionValidityPolicy(1), clock),
            appUsers.provideAppUserDatabaseDataSource(VersionValidityPolicy(1), clock, database, appUsers.providesAppUserDataSerializer()),
        ), quietAnalytics)
        val g = GPayNetworkModule()
        val gPay = g.provideGPayStatusResource(g.provideGPayApi(g.provideGPayApiDefinition(rider.environment, rider.apiClient)),
            g.provideGPayRepository(g.provideReusableCacheStore(g.provideDatabaseCacheDataSource(clock, g.providesDataSerializer(), database)), InPlaceSchedulers),
            NoPosition)
        val userResource = users.provideUserResource(CurrentUserModule().provideCurrentUserRepository(user, current),
            users.provideUserRepository(api<UserApiDefinition>(1), api<PatchUserApiDefinition>(2), current), appUser, gPay)
        PasswordChangePresenter(UserUseCaseModule().provideUserSessionUseCase(userResource, InPlaceSchedulers),
            PassScoreModule().providePassScoreCalculator(), NavigatorImpl(Robolectric.buildActivity(AppCompatActivity::class.java).get()))
            .also { it.attachView(screen) }
    }

    private val screen = object : PasswordChangeView {
        var succeeded = false
        override var state: UiState2 = UiState2.IdleState()
        override fun showLoading() = Unit
        override fun hideLoading() = Unit
        override fun showFieldError(field: PasswordField, errorMessage: String) = Unit
        override fun clearFieldError(field: PasswordField) = Unit
        override fun enableSubmit() = Unit
        override fun disableSubmit() = Unit
        override fun showSuccessDialog(onHide: () -> Unit) { succeeded = true }
        override fun showPasswordWeak() = Unit
        override fun hidePasswordWeakness() = Unit
        override fun putStateProvider(name: String, state: () -> Any?) = Unit
        override fun getState2(name: String): String? = null
    }

    private fun signIn(password: String) = AuthStack.call("POST", "rider/api/v4/authorization",
        JSONObject().put("credentials", JSONObject().put("email", user.email).put("password", password)))

    @Test
    fun newPasswordSignsIn() {
        presenter.changePassword("secret123", "n3w-Secret!", "n3w-Secret!")

        assertTrue(screen.succeeded)
        assertTrue(signIn("n3w-Secret!").has("authorization"))
        assertEquals(false, signIn("secret123").has("authorization"))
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
