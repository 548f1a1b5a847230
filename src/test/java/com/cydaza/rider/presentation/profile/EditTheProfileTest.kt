package com.cydaza.rider.presentation.profile

import app.deviceposition.DevicePositionSource
import app.di15.ApiClientModule
import app.di15.CurrentUserModule
import app.di15.UserApiModule
import app.environment.ApiClientBuilder
import app.environment.PreconditionFailedInterceptor
import app.environment.TrustConfigProvider
import app.injection.SystemClock2
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import app.user.toDomainUser
import app.user3.toUserUpdate
import auth3.AccessTokenUpdateInterceptor
import auth3.RefreshTokenAuthenticator
import auth3.TokenRefreshStrategy
import authorization3.AuthorizationStorageAccess
import authorization4.TokenUpdater
import com.cydaza.rider.data.user.PublicUserRetrievalApiDefinition
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import request.RiderRequestContext
import testsupport.SignedUpRider
import unauthorized.UnauthorizedListener

/**
 * Job 36 (profile): the profile shows the rider and their payment method as the server keeps them, and an edited name
 * is saved and read back, through the version-2 user API (ApiClientModule / UserApiModule) and the splash's version-1 one.
 */
@RunWith(RobolectricTestRunner::class)
class EditTheProfileTest {

    @Test
    fun editedNameIsSavedAndTheProfileShowsThePaymentMethod() {
        val rider = SignedUpRider.create()
        val cashId = rider.addCash()
        val environment = SignedUpRider.environment
        val session = object : AuthorizationStorageAccess {
            var stored = OAuthAuthorization("Bearer", rider.accessToken, null)
            override fun store(authorization: OAuthAuthorization) { stored = authorization }
            override fun load() = stored
        }
        val noPosition = object : DevicePositionSource {
            override fun isEnabled() = false
            override fun watchPosition(withMinimumPrecision: Float) = error("not on this path")
            override fun listenForStatusChanges() = error("not on this path")
            override fun observeState() = error("not on this path")
            override fun getLastPosition() = null
            override fun reset() = Unit
        }
        val defaults = object : RemoteSettingsReader {
            override fun getLongSetting(remoteSetting: RemoteSettingKey) = 0L
            override fun getBooleanSetting(remoteSetting: RemoteSettingKey) = false
            override fun getRemoteSettings() = error("not on this path")
            override fun getStringSetting(remoteSetting: RemoteSettingKey) = ""
        }
        // ApiClientModule.provideCydazaApiClientBuilder's builder (the session's header, no token refresh on this path).
        val builder = ApiClientBuilder(
            RiderRequestContext(session, noPosition, "device-1", "com.example.rider", "Rider/6.0.0", "en", "0", "false", SystemClock2()),
            RefreshTokenAuthenticator(session, object : TokenRefreshStrategy {
                override fun refreshToken(currentAuthorization: OAuthAuthorization, host: String?, endpoint: String?) = error("no refresh")
            }, object : UnauthorizedListener { override fun onUnauthorized(metadata: unauthorized.UserUnauthorizedMetadata) = Unit }, defaults),
            PreconditionFailedInterceptor(object : notifications3.Action2 { override fun invoke() = Unit }),
            null,
            object : TrustConfigProvider { override fun getTrustConfig() = null },
            AccessTokenUpdateInterceptor(object : TokenUpdater { override fun updateToken(newToken: String) = error("no new token") }),
        )
        val users = UserApiModule()
        val currentUserApi = ApiClientModule().provideCurrentUserApiDefinition(environment, builder)
        val repository = users.provideUserRepository(users.provideUserApi(environment, builder), users.providePatchUserApi(environment, builder), currentUserApi)
        // The splash reads the user through the public (version 1) client, then the profile through version 2.
        val atStart = api.RetrofitServiceFactory(environment.serverApiUrl, rider.apiClient)
            .createService(PublicUserRetrievalApiDefinition::class).getUser("Bearer ${rider.accessToken}").blockingGet().model.toDomainUser()
        val current = CurrentUserModule().provideCurrentUserRepository(atStart, currentUserApi)

        val shown = current.observeCurrentUser().blockingFirst()
        assertEquals(cashId, shown.userPaymentMethod!!.id)
        assertEquals("Cash", shown.userPaymentMethod!!.formattedText)
        assertTrue(shown.userPaymentMethod!!.icon.endsWith("/icons/cash.png"))

        // DefaultUserRepository.updateUser's call with the profile's edit.
        val saved = repository.updateUser(shown.copy(name = "Lucía").toUserUpdate()).blockingFirst()
        assertEquals("Lucía", saved.name)
        assertEquals("Lucía", current.observeCurrentUser().blockingFirst().name)
    }
}
