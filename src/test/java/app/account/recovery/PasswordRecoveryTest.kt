/*
 * Walks a rider through password recovery inside the authenticator activity. The rider signs up
 * with an old password, enters the phone number and confirms the SMS code. From the password
 * screen they switch to recovery by e-mail, enter the e-mailed code and set a new password. Both
 * codes are read from the test server's endpoints. Each step waits until the next fragment is
 * resumed or the authenticator state holds the value, since the previous step finishes later on
 * the main looper. The test ends by checking that the session belongs to the account and the old
 * password is refused.
 */
package app.account.recovery

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.authenticator.password.AuthenticatorPasswordFragment
import app.authenticator4.PhoneSignInViewModel
import app.resetpassword.ResetPasswordFragment
import app.resetpassword.ResetPasswordViewModel
import authenticator.verificationcode.AuthenticatorVerificationCodeFragment
import authenticator.verificationcode.BaseVerificationCodeViewModel
import com.cydaza.rider.R
import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity
import com.cydaza.rider.presentation.customviews.form.FormEditTextField
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passwordrecovery.PasswordRecoveryCodeFragment
import passwordrecovery.PasswordRecoveryCodePresenter
import testsupport.AuthStack
import testsupport.AuthStack.Companion.awaitMain
import testsupport.AuthStack.Companion.call
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.startedApp
import java.time.Duration

/** Job 5 (recover / reset password): in the started app's authenticator, code by e-mail, code checked, new password set and signed in with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class PasswordRecoveryTest {

    @Test
    fun forgottenPasswordIsReplacedAndTheRiderSignedIn() {
        // A nine-digit number starting with 6005, for example 600512345, so the rider's number
        // changes from run to run.
        val num = "6005" + (10_000..99_999).random()
        // The returned e-mail is used later, both to type on the recovery screen and to fetch the
        // recovery code.
        val email = AuthStack.signUp(num, "lena.$num@example.com", "oldpass1")
        val authenticator = Robolectric.buildActivity(AuthenticatorActivity::class.java).setup().get()
        val fragments = authenticator.supportFragmentManager
        // The rider's phone, as the phone screen keeps it.
        val phone = authenticator.riderViewModelFactory.create(PhoneSignInViewModel::class.java)
        phone.onStart()
        // Waits for the prefixes that onStart loads before choosing one.
        awaitMain("phone prefixes") { authenticator.presenter.getAuthenticatorState().mobileCountryPrefix != null }
        phone.onCountryPrefixSelected("ES", "34")
        phone.onPhoneNumberChange(num)
        awaitMain("phone number kept") { authenticator.presenter.getAuthenticatorState().mobilePhoneNumber == num }
        phone.submitPhoneNumber()
        // The SMS code, as the code screen hands it on; the server then asks for the password.
        awaitMain("the SMS code screen") { fragments.findFragmentByTag(AuthenticatorVerificationCodeFragment::class.java.name)?.isResumed == true }
        // %2B is the URL-encoded plus sign, so cc is +34. The endpoint is polled until it has a
        // code, and the next line reads that code again.
        awaitMain("SMS code sent") { call("GET", "__test/otp?cc=%2B34&num=$num").has("code") }
        ViewModelProvider(fragments.findFragmentByTag(AuthenticatorVerificationCodeFragment::class.java.name)!!, authenticator.riderViewModelFactory)[
            BaseVerificationCodeViewModel::class.java].onCodeEntered(call("GET", "__test/otp?cc=%2B34&num=$num").getString("code"))
        awaitMain("the password screen") { fragments.findFragmentByTag(AuthenticatorPasswordFragment::class.java.name)?.isResumed == true }

        // Password forgotten: the recovery e-mail screen, where the rider types the account's e-mail and goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the buttons drop a click within 500 ms of the device's start
        fragments.findFragmentByTag(AuthenticatorPasswordFragment::class.java.name)!!.requireView().requireViewById<View>(R.id.resetButton).performClick()
        awaitMain("the recovery e-mail screen") { fragments.findFragmentByTag(PasswordRecoveryEmailFragment::class.java.name)?.isResumed == true }
        val emailScreen = fragments.findFragmentByTag(PasswordRecoveryEmailFragment::class.java.name)!!.requireView()
        val emailField = emailScreen.requireViewById<FormEditTextField>(R.id.emailField)
        emailField.editText!!.type(email)
        // Waits for the e-mail to reach the authenticator's state, and then for continue to be
        // enabled, before clicking.
        awaitMain("recovery e-mail saved") { authenticator.presenter.getAuthenticatorState().getRecoveryEmail() == email }
        val next = emailScreen.requireViewById<View>(R.id.continueButton)
        awaitMain("continue enabled") { next.isEnabled }
        next.performClick()
        awaitMain("the code screen") { fragments.findFragmentByTag(PasswordRecoveryCodeFragment::class.java.name)?.isResumed == true }
        val codeScreen = (fragments.findFragmentByTag(PasswordRecoveryCodeFragment::class.java.name) as PasswordRecoveryCodeFragment).presenter as PasswordRecoveryCodePresenter
        // The recovery code for the same e-mail is read from the test server and submitted before
        // continuing.
        codeScreen.submitCode(call("GET", "__test/recovery_code?email=$email").getString("code"))
        codeScreen.onContinueClicked()

        awaitMain("the new-password screen") { fragments.findFragmentByTag(ResetPasswordFragment::class.java.name)?.isResumed == true }
        val newPassword = ViewModelProvider(fragments.findFragmentByTag(ResetPasswordFragment::class.java.name)!!,
            authenticator.riderViewModelFactory)[ResetPasswordViewModel::class.java]
        // Both fields get the same value; submitting should then sign the rider in, which the
        // session wait below detects.
        newPassword.onPasswordChange("newpass99")
        newPassword.onRepeatPasswordChange("newpass99")
        newPassword.onSubmitClick()
        awaitMain("the session") { startedApp.requireCurrentUser() != null }

        assertEquals(email, startedApp.requireCurrentUser()!!.user.email)
        // Signs in again with the old password; a status of 422 shows that it no longer works.
        val old = JSONObject().put("credentials", JSONObject().put("email", email).put("password", "oldpass1"))
        assertEquals(422, call("POST", "rider/api/v4/authorization", old).getInt("status"))
    }

    /** Types [text] into the box as the keyboard does: the box focused first. */
    private fun EditText.type(text: String) {
        // check throws IllegalStateException with this message if the field refuses focus, so the
        // test stops before any text goes into an unfocused box.
        check(requestFocus()) { "the field can't take focus" }
        setText(text)
    }
}
