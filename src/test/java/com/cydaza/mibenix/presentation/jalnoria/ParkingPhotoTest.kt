package com.cydaza.mibenix.presentation.jalnoria

import android.Manifest
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.asset.sharing.MibeNixPresenter
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.cydaza.rider.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.SignedUpRider
import testsupport.StubServer
import testsupport.signInToStartedApp
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Job 50 (vehicle sharing, end-of-ride parking photo): in the started app, the photo taken after the ride ends is uploaded to the journey. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the native graphics runtime has no Linux Arm build
class ParkingPhotoTest {

    private val rider = SignedUpRider.create()
    private val http = OkHttpClient()

    @Test
    fun photoOfTheParkedVehicleIsUploadedToTheEndedJourney() {
        val journeyId = endedRide()
        signInToStartedApp(rider.accessToken)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // As the ride's finish (MibeNixFinishNavigatorImpl) opens the screen.
        val arguments = MibeNixJalnoRiaActivity.createArguments(journeyId, "asset-0101", "moped", false, "movo")
        val controller = Robolectric.buildActivity(MibeNixJalnoRiaActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MibeNixJalnoRiaActivity::class.java).putExtras(arguments)).setup()
        val screen = controller.get()

        // The screen's buttons drop taps in the first half second of the device clock (Robolectric's starts at 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.requireViewById<View>(R.id.button).performClick()
        AuthStack.awaitMain("the camera") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The camera's picture, confirmed as the preview's confirm button does (saveAssetPicture with the screen's journey,
        // asset and file): Robolectric 4.18.1's legacy ImageDecoder shadows no SDK 35 nCreate(fd, length, ...), so the
        // preview's setImageURI gets a null decoder (an NPE that the app's crash handler turns into the JVM's exit).
        val photo = File.createTempFile("parking", ".jpg").also { ImageIO.write(BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        ViewModelProvider(screen, screen.viewModelFactory)[MibeNixPresenter::class.java]
            .saveAssetPicture(journeyId, "asset-0101", "moped", photo.path, "movo")

        AuthStack.awaitMain("the upload") { media(journeyId).length() > 0 }
        assertEquals(1, media(journeyId).length())
        assertEquals("image/jpeg", media(journeyId).getJSONObject(0).getString("content_type"))
        // Sent: the screen closes onto the home screen.
        AuthStack.awaitMain("the home screen") { screen.isFinishing }
        assertTrue(generateSequence { shadowOf(screen).nextStartedActivity }.any { it.component?.className == JourneyBaseActivity::class.java.name })
    }

    private fun media(journeyId: String) = call("GET", "rider-cp/api/v2/asset_sharing/journeys/$journeyId").getJSONObject("response").getJSONArray("media")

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
}
