package com.cydaza.groceries.presentation.contact

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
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
import app.user3.AppUserManager
import auth3.AccessTokenUpdateInterceptor
import auth3.RefreshTokenAuthenticator
import auth3.TokenRefreshStrategy
import authorization3.AuthorizationStorageAccess
import authorization4.TokenUpdater
import com.cydaza.rider.data.user.PublicUserRetrievalApiDefinition
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import gpay2.GPayFacade
import groceriescontact.GroceriesContactPresenter
import groceriescontact.GroceriesContactView
import groceriesmodules.SelectPlacesModule
import groceriesplaces.GroceriesSelectPlacesNavigator
import groceriesplaces.GroceriesSelectPlacesPresenter
import groceriesplaces.GroceriesSelectPlacesView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import request.RiderRequestContext
import testsupport.AuthStack
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import unauthorized.UnauthorizedListener
import java.lang.reflect.Proxy
import java.util.Collections

/** Job 48 (groceries contact / place selection): the rider's contact data is shown and kept, and a saved place becomes the order's address. */
@RunWith(RobolectricTestRunner::class)
class GroceriesContactTest {

    @Test
    fun contactIsKeptAndASavedPlaceIsChosenAsTheAddress() {
        val rider = RiderOnStub.signUp("Ana")
        val env = rider.environment
        val users = UserApiModule()
        val builder = apiClientBuilder(rider.token)
        val currentUserApi = ApiClientModule().provideCurrentUserApiDefinition(env, builder)
        val atStart = api.RetrofitServiceFactory(env.serverApiUrl, rider.apiClient).createService(PublicUserRetrievalApiDefinition::class)
            .getUser("Bearer ${rider.token}").blockingGet().model.toDomainUser()
        // UserComponent's user repository, as UserApiModule builds it.
        val repository = users.provideUserResource(CurrentUserModule().provideCurrentUserRepository(atStart, currentUserApi),
            users.provideUserRepository(users.provideUserApi(env, builder), users.providePatchUserApi(env, builder), currentUserApi),
            deviceSide<AppUserManager>(), deviceSide<GPayFacade>())
        val shown = Collections.synchronizedList(mutableListOf<Pair<String, Any?>>())
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GroceriesContactView::class.java)) { _, m, args ->
            shown += m.name to args?.firstOrNull(); null } as GroceriesContactView
        val presenter = GroceriesContactPresenter(view, repository, InPlaceSchedulers)

        presenter.loadContact()
        assertEquals("Ana", shown.first { it.first == "showName" }.second)
        assertEquals(atStart.phoneNumber, shown.first { it.first == "showPhoneNumber" }.second)

        shown.clear()
        presenter.submitContact("ana.groceries@rider.test", "Ana María", "López", atStart.phoneNumber.countryCode, atStart.phoneNumber.number)
        AuthStack.awaitMain("the saved contact") { shown.any { it.first == "showEmail" } }
        assertEquals("showLoading", shown[4].first)
        assertEquals("ana.groceries@rider.test", shown.first { it.first == "showEmail" }.second)
        val stored = AuthStack.call("GET", "rider/api/user", token = rider.token).getJSONObject("response")
        assertEquals("Ana María", stored.getString("name"))
        assertEquals("López", stored.getString("surname"))
        assertEquals("ana.groceries@rider.test", stored.getString("email"))

        // The order's address: the rider's saved place, listed by SelectPlacesModule's presenter and handed back when tapped.
        AuthStack.call("POST", "rider/api/v1/user/locations", JSONObject().put("name", "Casa").put("address", "Calle Mayor 1")
            .put("city", "Madrid").put("country", "ES").put("loc", JSONArray().put(40.4168).put(-3.7038)), token = rider.token)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var places: List<com.cydaza.rider.domain.location.Location>? = null
        val placesView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GroceriesSelectPlacesView::class.java)) { _, m, args ->
            @Suppress("UNCHECKED_CAST") if (m.name == "showPlaces") places = args[0] as List<com.cydaza.rider.domain.location.Location>; null
        } as GroceriesSelectPlacesView
        val module = SelectPlacesModule()
        val placesPresenter = GroceriesSelectPlacesPresenter(placesView, module.provideLocationsApi(env, builder.build()),
            GroceriesSelectPlacesNavigator(activity), InPlaceSchedulers)
        placesPresenter.loadPlaces()
        AuthStack.awaitMain("the rider's places") { places != null }
        assertEquals("Calle Mayor 1", places!!.single().displayAddress)
        placesPresenter.placeSelected(places!!.single())
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Calle Mayor 1", result.getStringExtra(GroceriesSelectPlacesNavigator.EXTRA_PLACE_ADDRESS))
        assertEquals(40.4168, result.getDoubleExtra(GroceriesSelectPlacesNavigator.EXTRA_PLACE_LATITUDE, 0.0), 1e-6)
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
