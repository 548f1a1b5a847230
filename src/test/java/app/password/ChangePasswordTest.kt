package app.password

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
import testsupport.signInToStartedApp
import testsupport.startedApp

/** Job 36 (profile, password): in the started app, the rider changes the password on its screen and signs in with the new one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class ChangePasswordTest {

    @Test
    fun newPasswordSignsIn() {
        val rider = RiderOnStub.signUp()
        signInToStartedApp(rider.token)
        val email = startedApp.appComponent.appUserManager.getCurrentUser()!!.email

        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        with(screen.binding) {
            currentPasswordFormField.editText!!.setText("secret123")
            newPasswordFormField.editText!!.setText("n3w-Secret!")
            newPasswordConfirmationFormField.editText!!.setText("n3w-Secret!")
        }
        screen.findViewById<android.view.View>(R.id.plainToolbarRightIcon)!!.performClick()

        AuthStack.awaitMain("the screen closed") { screen.isFinishing }
        fun signIn(password: String) = AuthStack.call("POST", "rider/api/v4/authorization",
            JSONObject().put("credentials", JSONObject().put("email", email).put("password", password)))
        assertTrue(signIn("n3w-Secret!").has("authorization"))
        assertEquals(false, signIn("secret123").has("authorization"))
    }
}
