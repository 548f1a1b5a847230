/*
 * Signs into the started app, fills the password screen's three fields, taps the toolbar's confirm
 * icon and waits for the screen to finish. It then calls the stub server's authorization endpoint
 * directly with the rider's email to check that the new password signs in and the old one no
 * longer does.
 */
package app.password

import android.view.View
import com.cydaza.rider.R
import com.cydaza.rider.presentation.profile.changepassword.ChangePasswordActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.awaitHome
import testsupport.signInToStartedApp
import testsupport.startedApp
import testsupport.tapOnScreen

/**
 * Job 36 (profile, password): in the started app, the rider taps into each field of the password screen and types,
 * taps the confirm icon that the screen has then enabled, and signs in with the new password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class ChangePasswordTest {

    @Test
    fun newPasswordSignsIn() {
        val rider = RiderOnStub.signUp()
        signInToStartedApp(rider.token)
        // Signing in by token gives the test no email, so it is read from the app's current user;
        // the !! requires a signed-in user.
        val email = startedApp.appComponent.appUserManager.getCurrentUser()!!.email

        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        with(screen.binding) {
            // The first value goes into the current-password field; the new value is typed twice
            // so the confirmation matches. Each field is tapped before typing, as a rider would.
            listOf(currentPasswordFormField to "secret123", newPasswordFormField to "n3w-Secret!", newPasswordConfirmationFormField to "n3w-Secret!")
                .forEach { (field, text) -> field.editText.tapOnScreen(); field.editText.setText(text) }
        }
        val confirm = screen.findViewById<View>(R.id.plainToolbarRightIcon)!!
        // The icon is asserted enabled first, so a failure points at the filled form rather than
        // at a tap that did nothing.
        assertTrue("the confirm icon enabled", confirm.isEnabled)
        confirm.tapOnScreen()
        // The screen closing is taken as the sign that the change finished before the server is
        // asked.
        awaitHome("the screen closed") { screen.isFinishing }

        fun signIn(password: String) = AuthStack.call("POST", "rider/api/v4/authorization",
            JSONObject().put("credentials", JSONObject().put("email", email).put("password", password)))
        assertTrue(signIn("n3w-Secret!").has("authorization"))
        // The old password must now yield no authorization at all.
        assertEquals(false, signIn("secret123").has("authorization"))
    }
}
