package com.cydaza.rider.presentation.cabifygo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import cabifygomodules.ActivityModule
import cabifygomodules.ServiceModule
import cabifygomvi.CydazaGoIntent
import cabifygomvi.CydazaGoViewModel
import cabifygomvi.ReportModel
import cabifygonavigation.CydazaGoNavigation
import com.cydaza.rider.domain.cabifygo.model.CydazaGoReferrer
import datainjection.DataSourceModule
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import mvi.SavedStateKey
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sharedinjection.SharedModule
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import testsupport.StubServer

/** Job 62 (Cydaza Go subscription plan): the plans are shown, and paying one subscribes the rider unless the payment is refused. */
@RunWith(RobolectricTestRunner::class)
class CydazaGoSubscriptionTest {

    private val rider = RiderOnStub.signUp()
    private val api = ServiceModule().provideCydazaGoApiDefinition(
        DataSourceModule().provideRetrofitServiceFactory(rider.environment, rider.apiClient))
    private val navigation = SharedModule().provideNavigationSubject()
    private val wentTo = navigation.test()
    private val intents = PublishSubject.create<CydazaGoIntent>()

    @After
    fun billingOff() = RiderOnStub.billing("gateway_authorised" to false)

    /** As the screen builds and starts it: from the module's factory over a saved-state registry, then Start. */
    private fun startedScreen(): CydazaGoViewModel {
        val viewModel = ActivityModule().provideViewModelFactory(api, InPlaceSchedulers, navigation)
            .get(SavedStateKey(ScreenState().savedStateRegistry, ReportModel::class.java)).create(CydazaGoViewModel::class.java)
        viewModel.process(Observable.merge(intents, Observable.just(CydazaGoIntent.Start(CydazaGoReferrer.SIDE_MENU))))
        return viewModel
    }

    @Test
    fun planShownThenPaidSubscribesTheRider() {
        RiderOnStub.billing("gateway_authorised" to true)
        val paypal = linkPaypal()
        val viewModel = startedScreen()
        assertEquals(CydazaGoNavigation.Landing("Cydaza Go"), wentTo.values().last())

        intents.onNext(CydazaGoIntent.ShowPlans)
        val plans = (wentTo.values().last() as CydazaGoNavigation.PlanList).plans
        assertEquals(listOf("go-monthly", "go-yearly"), plans.map { it.id })
        intents.onNext(CydazaGoIntent.Subscribe(plans[0].id, paypal))

        assertEquals(CydazaGoNavigation.Subscription(plans[0]), wentTo.values().last())
        assertEquals("go-monthly", viewModel.viewState.blockingFirst().subscribedPlanId)
        assertEquals("go-monthly", api.getCydazaGoSubscribedStatus().blockingGet().planId)
    }

    @Test
    fun refusedPaymentLeavesTheRiderUnsubscribed() {
        RiderOnStub.billing("gateway_authorised" to true)
        val paypal = linkPaypal()
        RiderOnStub.billing("gateway_authorised" to false)
        val viewModel = startedScreen()

        intents.onNext(CydazaGoIntent.Subscribe("go-monthly", paypal))

        assertEquals(CydazaGoNavigation.SubscribeFailed(refused = true), wentTo.values().last())
        assertTrue(viewModel.viewState.blockingFirst().paymentRefused)
        assertFalse(viewModel.viewState.blockingFirst().subscribed)
        assertFalse(api.getCydazaGoSubscribedStatus().blockingGet().subscribed)
    }

    /** Set-up, not the subscription path: a PayPal account linked as the rider's payment method; returns its id. */
    private fun linkPaypal(): String {
        val request = Request.Builder().url(StubServer.url + "rider/api/v2/payment_methods/create")
            .header("Authorization", "Bearer ${rider.token}")
            .post(JSONObject().put("gateway_type", "paypal").toString().toRequestBody("application/json".toMediaType())).build()
        return JSONObject(OkHttpClient().newCall(request).execute().use { it.body!!.string() }).getJSONObject("response").getString("id")
    }

    private class ScreenState : SavedStateRegistryOwner {
        private val controller = SavedStateRegistryController.create(this)
        override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
        override val savedStateRegistry: SavedStateRegistry get() = controller.savedStateRegistry
        init { controller.performRestore(null) }
    }
}
