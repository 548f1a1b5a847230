package com.cydaza.rider.presentation.idverification

import androidx.appcompat.app.AppCompatActivity
import app.applink2.AppLinkRouter
import app.di12.StoreConfigModule
import app.di15.AuthorizationModule
import app.idverification.IdVerificationResult
import app.idverification.IdVerificationView
import app.idverification.IdVerificationViewState
import app.injection.SystemClock2
import app.presentation.navigation.NavigatorImpl
import app.state2.StateRegistry
import authorization.AuthorizationStore
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import com.cydaza.rider.presentation.idverification.injector.IdVerificationModule
import com.cydaza.rider.web.injector.GrantCodeModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import request.RequestContext
import testsupport.AuthStack
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import testsupport.quietAnalytics
import viewstate.ViewStateRegistry
import java.lang.reflect.Proxy

/** Job 55 (identity check in a web page): the check page opens signed in as the rider, and reaching its success page closes it as verified. */
@RunWith(RobolectricTestRunner::class)
class WebIdentityCheckTest {

    @Test
    fun checkPageOpensSignedInAndItsSuccessPageClosesIt() {
        val rider = RiderOnStub.signUp()
        val g = GrantCodeModule()
        val webAuthorization = g.provideWebAuthorizationConfig(
            AuthorizationModule().provideAuthorizationResource(AuthorizationStore(OAuthAuthorization("Bearer", rider.token, null, OAuthAuthorization.TokenVersion.V2))),
            g.provideGetWebGrantCodeUseCase(g.provideWebGrantCodeApi(g.provideGrantCodeApi(rider.environment, rider.apiClient))),
            g.provideShouldAllowWebAuthorization(StoreConfigModule().provideStoreConfig()),
            RequestContext("device-1", "com.acmeride.rider", "Rider/6.0.0", "en", "0", "false", SystemClock2()))
        // What the hire flow's ActivityVerificationNavigator leaves for the screen.
        val url = "https://verify.acmeride.example/identity?check=check-1"
        val viewStates = ViewStateRegistry().apply { saveViewState(IdVerificationView::class, IdVerificationViewState(url, "Rider/6.0.0 (web)")) }
        val results = StateRegistry()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        val m = IdVerificationModule()
        val presenter = m.provideIdVerificationPresenter(viewStates, m.provideNavigator(results, NavigatorImpl(activity), unused<AppLinkRouter>()),
            m.provideIdVerificationUrlAction(), quietAnalytics, InPlaceSchedulers, webAuthorization)
        val opened = mutableListOf<List<Any?>>()
        presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IdVerificationView::class.java)) { _, method, args ->
            if (method.name == "showWebView") opened += args.toList(); null } as IdVerificationView)

        presenter.onViewAttached()

        AuthStack.awaitMain("the check page") { opened.isNotEmpty() }
        val (openedUrl, headers, cookies) = opened.single()
        assertEquals(url, openedUrl)
        assertEquals("Bearer ${rider.token}", (headers as Map<*, *>)["Authorization"])
        val grantCode = (cookies as Map<*, *>)["grant_code"] as String
        assertEquals(200, AuthStack.call("GET", "rider/api/user", token = grantCode).getInt("status"))

        presenter.onUrlChanged("https://verify.acmeride.example/identity/step-2?check=check-1")
        assertNull(results.getState<IdVerificationResult>(IdVerificationView::class))
        presenter.onUrlChanged("https://verify.acmeride.example/identity/success?check=check-1")
        assertEquals(IdVerificationResult.Dismissed, results.getState<IdVerificationResult>(IdVerificationView::class))
        assertEquals(true, activity.isFinishing)
    }

    /** A collaborator this path never calls (app-link routing). */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        error("unexpected call ${m.name}") } as T
}
