/*
 * Two Robolectric tests of the verification capture screen. The first signs a rider into the
 * hosted app and checks that the started activity attaches the camera fragment. The second builds
 * the presenter from the same providers the activity's module uses, with a proxy view that records
 * each call and a TestScheduler for background work, so timeouts and the upload run only when the
 * test moves that clock. It drives a timeout, a retry, a document scan and an MRZ scan, then waits
 * for the activity's result and checks it against the verification the server stored.
 */
package com.cydaza.rider.presentation.verificationCapture

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import api.RetrofitServiceFactory
import app.user.toDomainUser
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.data.user.PublicUserRetrievalApiDefinition
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import com.cydaza.rider.presentation.verificationCapture.camera.VerificationCameraCaptureFragment
import com.cydaza.rider.presentation.verificationCapture.camera.VerificationCameraCaptureView
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import scheduling.SchedulerProvider2
import scheduling.ThreadExecutor
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnServer
import testsupport.RiderOnStub
import testsupport.SignedUpRider
import verificationcaptureinjector.CaptureModule
import verificationcaptureinjector.VerificationCaptureCameraModule
import java.lang.reflect.Proxy
import java.util.Base64
import java.util.Collections
import java.util.concurrent.TimeUnit

/** Job 56 (payment-method verification): the document's photo and MRZ are uploaded and the verification's state comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class VerificationCaptureTest {

    @Test
    fun theStartedAppOpensTheScreenWithItsCamera() {
        // The application Robolectric created from the @Config, cast so its app component can be
        // reached.
        val app = RuntimeEnvironment.getApplication() as RiderApplication
        val rider = RiderOnServer()
        // Fetches the rider's user from the server with their bearer token and turns it into the
        // domain user the app stores.
        val user = RetrofitServiceFactory(SignedUpRider.environment.serverApiUrl, rider.client)
            .createService(PublicUserRetrievalApiDefinition::class).getUser("Bearer ${rider.token}").blockingGet().model.toDomainUser()
        // Stores the rider's token under the user's id, then makes that user current, so the
        // screen starts with a session.
        app.appComponent.authorizationRepository.save(user.id, OAuthAuthorization("Bearer", rider.token, null))
        app.appComponent.appUserManager.setCurrentUser(user)
        // The app's activity map injects the screen; its layout hosts the camera fragment.
        val screen = Robolectric.buildActivity(VerificationCaptureActivity::class.java).setup().get()
        // Passes only if at least one attached fragment is the camera capture fragment.
        assertTrue(screen.supportFragmentManager.fragments.any { it is VerificationCameraCaptureFragment })
    }

    @Test
    fun documentPhotoIsUploadedAndItsVerificationComesBack() {
        val rider = RiderOnStub.signUp("Ana")
        val background = TestScheduler()
        // Background work waits on the TestScheduler, while main-thread work runs at once on the
        // calling thread.
        val schedulers = object : SchedulerProvider2 {
            override fun backgroundScheduler() = background
            override fun mainScheduler() = Schedulers.trampoline()
            // Runs each command inline, on the thread that hands it over.
            override val threadExecutor = object : ThreadExecutor { override fun execute(command: Runnable) = command.run() }
        }
        // Names of the view methods the presenter calls, in call order.
        val shown = Collections.synchronizedList(mutableListOf<String>())
        // Records the called method's name and returns null for every call.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VerificationCameraCaptureView::class.java)) { _, m, _ ->
            shown += m.name; null } as VerificationCameraCaptureView
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // As VerificationCaptureCameraModule builds it for the activity, on the rider's client.
        val module = VerificationCaptureCameraModule()
        val presenter = module.provideVerificationCameraCapturePresenter(view,
            module.providePaymentMethodVerificationApi(rider.environment, rider.apiClient),
            CaptureModule().provideVerificationCaptureNavigator(activity), schedulers)

        presenter.onViewCreated()
        // Creating the view shows the front placeholder and the explanation, then starts the
        // document scan, in that order.
        assertEquals(listOf("showFrontPlaceholder", "showExplanation", "startDocumentScan"), shown)
        // Moves the background clock 30 s on, so a timer the presenter scheduled there can fire
        // without real waiting.
        background.advanceTimeBy(30, TimeUnit.SECONDS)
        assertEquals("a side not read in time offers a retry", "showCaptureTimeoutDialog", shown.last())
        presenter.onRetryClicked()

        // The scanned document arrives as Base64 text of a short byte array.
        presenter.onDocumentScanned(Base64.getEncoder().encodeToString(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), 1, 2, 3)))
        assertEquals("startMrzScan", shown.last())
        presenter.onMrzScanned("I<UTOD231458907<<<<<<<<<<<<<<<\n7408122F1204159UTO<<<<<<<<<<<6\nERIKSSON<<ANNA<MARIA<<<<<<<<<<")
        // Runs the work already queued on the background scheduler, which includes the upload,
        // without moving its clock.
        background.triggerActions()

        // Polls until the activity's result code is RESULT_OK.
        AuthStack.awaitMain("the verification's state") { shadowOf(activity).resultCode == Activity.RESULT_OK }
        val result = shadowOf(activity).resultIntent
        assertEquals("verified", result.getStringExtra(VerificationCaptureNavigator.EXTRA_VERIFICATION_STATUS))
        val id = result.getStringExtra(VerificationCaptureNavigator.EXTRA_VERIFICATION_ID)!!
        // Reads the verification back from the server by the id in the result, using the rider's
        // token.
        val stored = AuthStack.call("GET", "rider/api/user/id_verification/$id", token = rider.token).getJSONObject("response")
        assertEquals("verified", stored.getString("status"))
        // Setting the result also finishes the capture activity.
        assertTrue(activity.isFinishing)
    }
}
