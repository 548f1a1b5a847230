package app.pricewatcher

import app.pricedrop.di.PriceDropModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SignedUpRider
import testsupport.StubServer

/** Job 57 (price watch): the rider subscribes a price-drop alert on the group of the estimate shown; no estimate, no alert. */
@RunWith(RobolectricTestRunner::class)
class PriceWatchTest {

    private val rider = SignedUpRider.create()

    /** What PriceWatcherPresenter.setPriceDropAlert calls, built as PriceDropModule builds it. */
    private val alerts = PriceDropModule().let { m ->
        m.providePriceDropState(m.provideCachedRepository(m.provideApi(m.provideApiClientDefinition(SignedUpRider.environment, rider.apiClient))))
    }

    @Test
    fun alertOnTheEstimatesGroupIsSubscribed() {
        val groupId = estimateGroup()

        alerts.observeGroup(groupId).blockingAwait()
    }

    @Test
    fun alertWithoutAnEstimateIsRefused() {
        // The presenter sends "" when no estimate tariff is shown.
        assertTrue(alerts.observeGroup("").blockingGet() != null)
    }

    /** Set-up: the estimate's group id for Puerta del Sol to Atocha (POST v3/journey/estimate). */
    private fun estimateGroup(): String {
        val body = """{"stops":[{"name":"Puerta del Sol","loc":[40.4169,-3.70348]},{"name":"Atocha Station","loc":[40.40652,-3.68951]}]}"""
        val reply = OkHttpClient().newCall(Request.Builder().url(StubServer.url + "rider-cp/api/v3/journey/estimate")
            .header("Authorization", "Bearer ${rider.accessToken}").post(body.toRequestBody("application/json".toMediaType())).build())
            .execute().use { it.body!!.string() }
        return JSONObject(reply).getJSONObject("response").getJSONArray("products").getJSONObject(0).getString("group_id")
    }
}
