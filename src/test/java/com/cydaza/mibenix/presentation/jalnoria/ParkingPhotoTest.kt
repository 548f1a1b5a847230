package com.cydaza.mibenix.presentation.jalnoria

import analytics5.NoOpAnalyticsModule
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.analytics2.CompositeAnalyticsTracker
import app.asset.sharing.MibeNixPresenter
import com.cydaza.mibenix.presentation.jalnoria.injector.MibeNixJalnoRiaModule
import com.cydaza.rider.permission.PermissionRequester
import kotlinx.coroutines.launch
import mibenix.capture.MibeNixCaptureAction
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.InPlaceSchedulers
import testsupport.SignedUpRider
import testsupport.StubServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Job 50 (vehicle sharing, end-of-ride parking photo): the photo taken after the ride ends is uploaded to the journey. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the native graphics runtime has no Linux Arm build
class ParkingPhotoTest {

    private val rider = SignedUpRider.create()
    private val http = OkHttpClient()

    @Test
    fun photoOfTheParkedVehicleIsUploadedToTheEndedJourney() {
        val journeyId = endedRide()
        val photo = File.createTempFile("parking", ".jpg").also { ImageIO.write(BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        // As MibeNixJalnoRiaActivity's component builds its view model (MibeNixJalnoRiaModule), the upload run in place.
        val module = MibeNixJalnoRiaModule()
        val upload = module.provideSendJalnoRiaUseCase(
            module.provideJalnoRiaApi(module.provideCompressor(), module.provideJalnoRiaDefinition(SignedUpRider.environment, rider.apiClient)),
            InPlaceSchedulers)
        val viewModel = module.provideViewModel(CompositeAnalyticsTracker(NoOpAnalyticsModule().provideNoOpAnalytics()),
            notUsed<PermissionRequester>(), upload) as MibeNixPresenter
        val events = mutableListOf<MibeNixCaptureAction>()
        viewModel.viewModelScope.launch { viewModel.eventFlow.collect { events += it } }

        viewModel.onPictureReady(photo)
        viewModel.saveAssetPicture(journeyId, "asset-0101", "moped", photo.path, "movo")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<MibeNixCaptureAction>(MibeNixCaptureAction.GoBack), events)
        val media = call("GET", "rider-cp/api/v2/asset_sharing/journeys/$journeyId").getJSONObject("response").getJSONArray("media")
        assertEquals(1, media.length())
        assertEquals("image/jpeg", media.getJSONObject(0).getString("content_type"))
    }

    /** Set-up on the server: the moped at Atocha booked with the rider's cash, unlocked and its ride ended. */
    private fun endedRide(): String {
        val cash = rider.addCash()
        val booking = JSONObject().put("asset", JSONObject().put("asset_id", "asset-0101")
            .put("payment_info", JSONObject().put("payment_method", JSONObject().put("id", cash).put("gateway_type", "cash"))))
        val id = call("POST", "rider-cp/api/v4/asset_sharing/journeys", booking).getJSONObject("response").getString("id")
        call("PUT", "rider-cp/api/v2/asset_sharing/journeys/$id/start")
        call("PUT", "rider-cp/api/v2/asset_sharing/journeys/$id/stop")
        return id
    }

    private fun call(method: String, path: String, body: JSONObject? = null): JSONObject {
        val content = if (method == "GET") null else (body ?: JSONObject()).toString().toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(StubServer.url + path).header("Authorization", "Bearer ${rider.accessToken}").method(method, content).build()
        return http.newCall(request).execute().use { response ->
            val text = response.body!!.string()
            check(response.isSuccessful) { "$method $path: ${response.code} $text" }
            JSONObject(text)
        }
    }

    /** The camera permission check, which the upload never reaches. */
    private inline fun <reified T> notUsed(): T = java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        error("${m.name} is not on the upload path")
    } as T
}
