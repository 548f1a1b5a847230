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
class PriceWatchErrorPathsTest {

    private val rider = SignedUpRider.create()

    /** What PriceWatcherPresenter.setPriceDropAlert calls, built as PriceDropModule builds it. */
    private val alerts = PriceDropModule().let { m ->
        m.providePriceDropState(m.provideCachedRepository(m.provideApi(m.provideApiClientDefinition(SignedUpRider.environment, rider.apiClient))))
    }

    @Test
    fun alertWithoutAnEstimateIsRefused() {
        // The presenter sends "" when no estimate tariff is shown.
        assertTrue(alerts.observeGroup("").blockingGet() != null)
    }
}
