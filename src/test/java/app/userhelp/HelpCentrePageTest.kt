package app.userhelp

import app.di12.StoreConfigModule
import app.di15.AuthorizationModule
import app.injection.SystemClock2
import authorization.AuthorizationStore
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.rider.web.injector.GrantCodeModule
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reachability2.ReachabilityRepository
import request.RequestContext
import testsupport.AuthStack
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import testsupport.StubServer
import testsupport.quietAnalytics
import viewstate.ViewStateRegistry
import webmodule.WebModule
import java.lang.reflect.Proxy

/** Job 43 (help centre): the help page opens with the rider's bearer header and a grant code the server honours. */
@RunWith(RobolectricTestRunner::class)
class HelpCentrePageTest {

    @Test
    fun helpPageOpensAuthorised() {
        val rider = RiderOnStub.signUp()
        val session = AuthorizationModule().provideAuthorizationResource(
            AuthorizationStore(OAuthAuthorization("Bearer", rider.token, null, OAuthAuthorization.TokenVersion.V2)))
        val g = GrantCodeModule()
        val context = RequestContext("device-1", "com.acmeride.rider", "Rider/6.0.0", "en", "0", "false", SystemClock2())
        val webAuthorization = g.provideWebAuthorizationConfig(session,
            g.provideGetWebGrantCodeUseCase(g.provideWebGrantCodeApi(g.provideGrantCodeApi(rider.environment, rider.apiClient))),
            g.provideShouldAllowWebAuthorization(StoreConfigModule().provideStoreConfig()), context)
        val url = "https://help.acmeride.example/support/contact/examplecorp/mobile/rider?headerAppDisabled=true"
        val viewStates = ViewStateRegistry().apply { saveViewState(UserHelpSectionView::class, UserHelpSectionState(url)) }
        val web = WebModule()
        val presenter = web.provideWebPresenter(viewStates, nothing(), nothing<PermissionRequester>(), nothing<PermissionRequester2>(),
            web.provideUrlActionProcessor(setOf(web.provideUrlParserOne(), web.provideUrlParserTwo())), web.provideUrlParameterProcessor(),
            quietAnalytics, ReachabilityRepository(InPlaceSchedulers), InPlaceSchedulers, webAuthorization)
        val loaded = mutableListOf<List<Any?>>()
        presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserHelpSectionView::class.java)) { _, m, args ->
            if (m.name == "loadUrlWithCookies") loaded += args.toList(); null } as UserHelpSectionView)

        presenter.onViewAttached()

        AuthStack.awaitMain("the help page") { loaded.isNotEmpty() }
        val (openedUrl, headers, cookies) = loaded.single()
        assertEquals(url, openedUrl)
        assertEquals("Bearer ${rider.token}", (headers as Map<*, *>)["Authorization"])
        val grantCode = (cookies as Map<*, *>)["grant_code"] as String
        assertNotEquals(rider.token, grantCode)
        val profile = OkHttpClient().newCall(Request.Builder().url(StubServer.url + "rider/api/user")
            .header("Authorization", "Bearer $grantCode").build()).execute().use { it.code }
        assertEquals(200, profile)
    }

    /** A collaborator this path never calls (navigation, permissions). */
    private inline fun <reified T> nothing(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        error("unexpected call ${m.name}") } as T
}
