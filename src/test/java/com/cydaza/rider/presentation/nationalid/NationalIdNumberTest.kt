package com.cydaza.rider.presentation.nationalid

import androidx.appcompat.app.AppCompatActivity
import app.cache.ReactiveCache
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.deviceposition.DevicePositionSource
import app.di15.ApiClientModule
import app.di15.CurrentUserModule
import app.di15.UserApiModule
import app.di15.UserUseCaseModule
import app.environment.ApiClientBuilder
import app.environment.PreconditionFailedInterceptor
import app.environment.TrustConfigProvider
import app.injection.SystemClock2
import app.nationalid.AddNationalIdPresenter
import app.nationalid.AddNationalIdView
import app.presentation.navigation.NavigatorImpl
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import app.state2.StateRegistry
import app.user.toDomainUser
import app.user3.AppUserManager
import auth3.AccessTokenUpdateInterceptor
import auth3.RefreshTokenAuthenticator
import auth3.TokenRefreshStrategy
import authorization3.AuthorizationStorageAccess
import authorization4.TokenUpdater
import com.cydaza.rider.data.user.PublicUserRetrievalApiDefinition
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import com.cydaza.rider.injector.application.MobileDataModule
import com.cydaza.rider.presentation.nationalid.injector.NationalIdUseCaseModule
import com.cydaza.rider.presentation.profile.injector.ProfileModule
import gpay2.GPayFacade
import idprompt.IdPromptNavigator
import idprompt.IdPromptResult
import idprompt.IdPromptResultKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import request.RiderRequestContext
import testsupport.AuthStack
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import testsupport.quietAnalytics
import unauthorized.UnauthorizedListener
import java.lang.reflect.Proxy

/** Job 55 (national ID number): the number the rider confirms is stored on their account and the prompt closes with success. */
@RunWith(RobolectricTestRunner::class)
class NationalIdNumberTest {

    @Test
    fun confirmedNumberIsStoredOnTheAccount() {
        val rider = RiderOnStub.signUp()
        val env = rider.environment
        val users = UserApiModule()
        val builder = apiClientBuilder(rider.token)
        val currentUserApi = ApiClientModule().provideCurrentUserApiDefinition(env, builder)
        // The user the splash loads through the public (version 1) client.
        val atStart = api.RetrofitServiceFactory(env.serverApiUrl, rider.apiClient).createService(PublicUserRetrievalApiDefinition::class)
            .getUser("Bearer ${rider.token}").blockingGet().model.toDomainUser()
        val userResource = users.provideUserResource(CurrentUserModule().provideCurrentUserRepository(atStart, currentUserApi),
            users.provideUserRepository(users.provideUserApi(env, builder), users.providePatchUserApi(env, builder), currentUserApi),
            deviceSide<AppUserManager>(), deviceSide<GPayFacade>())
        val profile = ProfileModule().let { p ->
            p.provideProfileResource(p.provideProfileApi(p.provideProfileApiDefinition(env, builder)),
                ReactiveCache(listOf(MobileDataModule().provideInMemoryCache(SystemClock2()))),
                p.provideProfileCacheRepository(InMemoryCache(1, SystemClock2(), listOf(VersionValidityPolicy(1)))))
        }
        val results = StateRegistry()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        val presenter = NationalIdUseCaseModule().provideNationalIdViewModel(
            IdPromptNavigator(activity, NavigatorImpl(activity), results),
            UserUseCaseModule().provideUserLifecycleUseCase(InPlaceSchedulers, deviceSide(), userResource),
            NationalIdUseCaseModule().provideUpdateNationalIdUseCase(userResource, InPlaceSchedulers, profile),
            quietAnalytics) as AddNationalIdPresenter
        val shown = mutableMapOf<String, Any?>()
        presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AddNationalIdView::class.java)) { _, m, args ->
            shown[m.name] = args?.firstOrNull()
            if (m.name == "dismissWithCallback") @Suppress("UNCHECKED_CAST") (args[0] as () -> Unit)()
            null
        } as AddNationalIdView)

        presenter.onViewAttached()
        assertEquals("", shown["showNationalId"])
        presenter.onNationalIdChanged("12345678Z")
        presenter.onNationalIdSubmitted("12345678Z")

        AuthStack.awaitMain("the prompt to close") { results.getState<IdPromptResult>(IdPromptResultKey::class) != null }
        assertEquals(IdPromptResult.Success, results.getState<IdPromptResult>(IdPromptResultKey::class))
        assertEquals(setOf("showNationalId", "setNationalIdName", "showConfirmButton", "showLoading", "dismissWithCallback"), shown.keys)
        val stored = AuthStack.call("GET", "rider/api/user", token = rider.token)
        assertEquals("12345678Z", stored.getJSONObject("response").getString("national_id_number"))
    }

    /** ApiClientModule's client builder with the rider's session header (no token refresh on this path). */
    private fun apiClientBuilder(token: String): ApiClientBuilder {
        val session = object : AuthorizationStorageAccess {
            override fun store(authorization: OAuthAuthorization) = Unit
            override fun load() = OAuthAuthorization("Bearer", token, null)
        }
        val defaults = object : RemoteSettingsReader {
            override fun getLongSetting(remoteSetting: RemoteSettingKey) = 0L
            override fun getBooleanSetting(remoteSetting: RemoteSettingKey) = false
            override fun getRemoteSettings() = error("not on this path")
            override fun getStringSetting(remoteSetting: RemoteSettingKey) = ""
        }
        return ApiClientBuilder(
            RiderRequestContext(session, deviceSide<DevicePositionSource>(), "device-1", "com.example.rider", "Rider/6.0.0", "en", "0", "false", SystemClock2()),
            RefreshTokenAuthenticator(session, object : TokenRefreshStrategy {
                override fun refreshToken(currentAuthorization: OAuthAuthorization, host: String?, endpoint: String?) = error("no refresh")
            }, object : UnauthorizedListener { override fun onUnauthorized(metadata: unauthorized.UserUnauthorizedMetadata) = Unit }, defaults),
            PreconditionFailedInterceptor(object : notifications3.Action2 { override fun invoke() = Unit }),
            null,
            object : TrustConfigProvider { override fun getTrustConfig() = null },
            AccessTokenUpdateInterceptor(object : TokenUpdater { override fun updateToken(newToken: String) = error("no new token") }),
        )
    }

    /** The device's side (stored accounts, Google Pay, position): answers nothing, as on a device with none. */
    private inline fun <reified T> deviceSide(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (m.returnType == java.lang.Boolean.TYPE) false else null } as T
}
