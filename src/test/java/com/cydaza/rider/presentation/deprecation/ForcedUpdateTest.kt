package com.cydaza.rider.presentation.deprecation

import android.app.Application
import app.di12.ApiInterceptorModule
import app.di12.AuthenticationModule
import app.di12.MiscModule
import app.di12.PreconditionFailedModule
import app.di12.StoreConfigModule
import app.di7.ApplicationBootstrapModule
import app.environment.AndroidTrustConfigProvider
import app.injection.SystemClock2
import app.telephony.TelephonyInfo
import app.tracking.SessionIdSource
import io.reactivex.Observable
import auth2.AuthenticatorState
import com.cydaza.rider.R
import com.cydaza.rider.presentation.deprecation.injector.DeprecationModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AuthStack
import testsupport.quietAnalytics
import ui.deprecation.DeprecationUi
import ui.deprecation.DeprecationView
import java.lang.reflect.Proxy

/** Job 61 (forced update): a request from an app too old for the server opens the deprecation screen, which sends the rider to the store. */
@RunWith(RobolectricTestRunner::class)
class ForcedUpdateTest {

    @Test
    fun refusedOldAppShowsTheUpdateScreen() {
        val app: Application = RuntimeEnvironment.getApplication()
        val events = MiscModule().provideFeatureFlags()
        ApplicationBootstrapModule().provideObserveDeprecationStreamBootstrap(events).initialize(app)
        val build = StoreConfigModule().provideStoreConfig()
        val headers = ApiInterceptorModule()
        val session = object : SessionIdSource {
            override fun observeSessionId() = Observable.just("device-1")
            override fun sessionId() = "device-1"
        }
        val oldApp = headers.providePublicHeadersResource(session, "ExampleRideApp/7.12.0 Android/14", "es-ES", "0", false, SystemClock2())
        val precondition = PreconditionFailedModule().let { it.providePreconditionFailedInterceptor(it.providePreconditionFailedResponseHandler(events)) }
        val client = headers.provideInterceptorChain(headers.providePublicHeadersInterceptor(oldApp), precondition,
            AndroidTrustConfigProvider(app, build), emptySet())
        val auth = AuthenticationModule()
        val environment = AuthStack().environment
        val signIn = auth.provideAuthenticatorApi(auth.provideAuthenticatorApiDefinition(environment, client), environment, oldApp, TelephonyInfo(app))

        signIn.startVerification(AuthenticatorState(null, "+34", "600111222"), null, null, false).blockingGet()

        assertEquals(DeprecationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val shown = mutableListOf<Any?>()
        val presenter = DeprecationModule().provideDeprecationPresenter(build, quietAnalytics)
        presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeprecationView::class.java)) { _, m, args ->
            if (m.name == "showDeprecationUi" || m.name == "openAppPage") shown += args[0]; null } as DeprecationView)
        presenter.onViewAttached()
        presenter.openAppStore()
        assertEquals(R.string.deprecation_view_cydaza_cta, (shown[0] as DeprecationUi).buttonLabel.resId)
        assertEquals("com.cydaza.rider", shown[1])
    }
}
