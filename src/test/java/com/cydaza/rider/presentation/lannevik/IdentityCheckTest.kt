package com.cydaza.rider.presentation.lannevik

import android.content.Intent
import android.os.Looper
import android.view.View
import app.selfie.verification.IncodeSessionController
import app.selfie.verification.LanneVikCaptureResult
import app.selfie.verification.SelfieStep
import app.selfie.verification.VerificationStatus
import app.solrador.LanneVikPresenter
import com.cydaza.rider.R
import lannevik.LanneVikWelcomeFragment
import lannevik.success.LanneVikSuccessFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selfie.LanneVikFailedFragment
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp

/** Job 54 (identity check: selfie + ID): in the started app, the capture's result is uploaded for the rider's check and the screen follows the server's verdict. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class IdentityCheckTest {

    @Test
    fun passedCaptureIsVerifiedForTheCheckAndSuccessIsShown() {
        val rider = RiderOnStub.signUp()
        val screen = openCheck(rider)

        // The SDK's capture is a device stand-in: its outcome is handed to the session controller that the screen's
        // component made, as the SDK modules report it (steps recorded, capture over, the passed result).
        val capture = LanneVikPresenter::class.java.getDeclaredField("lanneVikCaptureManager")
            .apply { isAccessible = true }.get(screen.presenter) as IncodeSessionController
        val passed = LanneVikCaptureResult.Builder().setSessionId("session-1").setFullName("Ana Test").setGender("F")
            .setBirthdate("1990-05-01").setResultScore("0.97").setResultStatus(VerificationStatus.OK)
            .addSteps(SelfieStep.values().toList())
        capture.onStepStarted(SelfieStep.FACE_MATCH)
        capture.onCompleted()
        capture.onResult(passed.build())

        AuthStack.awaitMain("the success screen") { screen.shownScreen() == LanneVikSuccessFragment::class.java.name }
        val onServer = AuthStack.call("GET", "__test/id_verification/${rider.id}")
        val result = onServer.getJSONObject("checks").getJSONObject("check-1")
        assertEquals("verified", result.getString("status"))
        assertEquals("session-1", result.getString("session_id"))
        val steps = onServer.getJSONArray("steps").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("step_name") } }
        assertTrue(steps.containsAll(listOf("onboarding", "upload_screen", "success_screen")))
    }

    /**
     * The welcome screen's start button runs the capture with the ID-verification SDK not started (as here, and on a
     * device whose SDK set-up failed): the failure is uploaded for the check and the rider is sent back to try again.
     */
    @Test
    fun captureThatCannotStartIsReportedAndTheRiderCanTryAgain() {
        val rider = RiderOnStub.signUp()
        val screen = openCheck(rider)

        screen.requireViewById<View>(R.id.startVerificationButton).performClick()

        AuthStack.awaitMain("the try-again screen") { screen.shownScreen() == LanneVikFailedFragment::class.java.name }
        val result = AuthStack.call("GET", "__test/id_verification/${rider.id}").getJSONObject("checks").getJSONObject("check-1")
        assertEquals("not_verified", result.getString("status"))
        assertEquals("external_provider_fail", result.getString("failure_code"))
    }

    /** The screen as the hire flow opens it for the check the server asked for (ActivityVerificationNavigator.openLanneVik). */
    private fun openCheck(rider: RiderOnStub): LanneVikActivity {
        signInToStartedApp(rider.token)
        val arguments = LanneVikActivity.createBundle(LanneVikArguments("check-1", "standard", "madrid", false))
        val screen = Robolectric.buildActivity(LanneVikActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LanneVikActivity::class.java).putExtras(arguments)).setup().get()
        AuthStack.awaitMain("the welcome screen") { screen.shownScreen() == LanneVikWelcomeFragment::class.java.name }
        return screen
    }

    private fun LanneVikActivity.shownScreen(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.let { if (it.backStackEntryCount == 0) null else it.getBackStackEntryAt(it.backStackEntryCount - 1).name }
    }
}
