package app.authenticator.password

import android.text.InputType
import android.view.inputmethod.EditorInfo
import app.authenticator4.PhoneSignInViewModel
import com.cydaza.rider.R
import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity
import com.cydaza.rider.presentation.customviews.form.FormEditTextField
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.AuthStack.Companion.awaitMain
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.awaitHome
import testsupport.startedApp

/**
 * Job 3 (sign in / sign up): in the started app's authenticator, phone number, the SMS code typed into the code screen,
 * then the password typed into its masked field and sent with the keyboard's Done; the rider gets a session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class PasswordSignInTest {

    @Test
    fun riderSignsInWithPhoneCodeAndPassword() {
        val email = AuthStack.signUp("600300301", "marta.signin@example.com", "secret12")
        val authenticator = Robolectric.buildActivity(AuthenticatorActivity::class.java).setup().get()
        val phone = authenticator.riderViewModelFactory.create(PhoneSignInViewModel::class.java)
        phone.onStart()
        awaitMain("phone prefixes") { authenticator.presenter.getAuthenticatorState().mobileCountryPrefix != null }
        phone.onCountryPrefixSelected("ES", "34")
        phone.onPhoneNumberChange("600300301")
        awaitMain("phone number kept") { authenticator.presenter.getAuthenticatorState().mobilePhoneNumber == "600300301" }
        phone.submitPhoneNumber()
        AuthStack.typeSmsCode(authenticator, "600300301")

        // The server takes the code and asks for the password: the password screen (on the paused clock).
        val fragments = authenticator.supportFragmentManager
        awaitHome("the password screen") { fragments.findFragmentByTag(AuthenticatorPasswordFragment::class.java.name)?.isResumed == true }
        val password = fragments.findFragmentByTag(AuthenticatorPasswordFragment::class.java.name)!!.requireView()
            .requireViewById<FormEditTextField>(R.id.passwordField).editText!!
        assertEquals("the password masked", InputType.TYPE_TEXT_VARIATION_PASSWORD, password.inputType and InputType.TYPE_MASK_VARIATION)
        password.requestFocus()
        password.setText("secret12")
        awaitHome("password kept") { authenticator.presenter.getAuthenticatorState().password == "secret12" }
        password.onEditorAction(EditorInfo.IME_ACTION_DONE)
        awaitHome("the session") { startedApp.requireCurrentUser() != null }

        assertEquals(email, startedApp.requireCurrentUser()!!.user.email)
    }
}
