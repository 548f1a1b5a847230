package app.account.recovery

import androidx.lifecycle.ViewModelProvider
import app.authenticator4.PhoneSignInViewModel
import app.resetpassword.ResetPasswordFragment
import app.resetpassword.ResetPasswordViewModel
import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passwordrecovery.PasswordRecoveryCodeFragment
import passwordrecovery.PasswordRecoveryCodePresenter
import testsupport.AuthStack
import testsupport.AuthStack.Companion.awaitMain
import testsupport.AuthStack.Companion.call
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.startedApp

/** Job 5 (recover / reset password): in the started app's authenticator, code by e-mail, code checked, new password set and signed in with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class PasswordRecoveryTest {

    @Test
    fun forgottenPasswordIsReplacedAndTheRiderSignedIn() {
        val num = "6005" + (10_000..99_999).random()
        val email = AuthStack.signUp(num, "lena.$num@example.com", "oldpass1")
        val authenticator = Robolectric.buildActivity(AuthenticatorActivity::class.java).setup().get()
        val fragments = authenticator.supportFragmentManager
        // The rider's phone and its SMS code, as the phone and code screens keep them.
        val phone = authenticator.riderViewModelFactory.create(PhoneSignInViewModel::class.java)
        phone.onStart()
        awaitMain("phone prefixes") { authenticator.presenter.getAuthenticatorState().mobileCountryPrefix != null }
        phone.onCountryPrefixSelected("ES", "34")
        phone.onPhoneNumberChange(num)
        awaitMain("phone number kept") { authenticator.presenter.getAuthenticatorState().mobilePhoneNumber == num }
        phone.submitPhoneNumber()
        awaitMain("SMS code sent") { call("GET", "__test/otp?cc=%2B34&num=$num").has("code") }
        val sms = call("GET", "__test/otp?cc=%2B34&num=$num").getString("code")
        authenticator.presenter.updateAuthState(authenticator.presenter.getAuthenticatorState().copy(verificationCode = sms))

        // The recovery e-mail screen, with the presenter that the authenticator's component hands it.
        val emailScreen = authenticator.presenters.getValue(PasswordRecoveryEmailFragment::class.java).get() as RecoveryEmailPresenter
        emailScreen.onEmailLoaded(email)
        awaitMain("recovery e-mail saved") { authenticator.presenter.getAuthenticatorState().getRecoveryEmail() == email }
        emailScreen.onContinueClicked()
        awaitMain("the code screen") { fragments.findFragmentByTag(PasswordRecoveryCodeFragment::class.java.name)?.isResumed == true }
        val codeScreen = (fragments.findFragmentByTag(PasswordRecoveryCodeFragment::class.java.name) as PasswordRecoveryCodeFragment).presenter as PasswordRecoveryCodePresenter
        codeScreen.submitCode(call("GET", "__test/recovery_code?email=$email").getString("code"))
        codeScreen.onContinueClicked()

        awaitMain("the new-password screen") { fragments.findFragmentByTag(ResetPasswordFragment::class.java.name)?.isResumed == true }
        val newPassword = ViewModelProvider(fragments.findFragmentByTag(ResetPasswordFragment::class.java.name)!!,
            authenticator.riderViewModelFactory)[ResetPasswordViewModel::class.java]
        newPassword.onPasswordChange("newpass99")
        newPassword.onRepeatPasswordChange("newpass99")
        newPassword.onSubmitClick()
        awaitMain("the session") { startedApp.requireCurrentUser() != null }

        assertEquals(email, startedApp.requireCurrentUser()!!.user.email)
        val old = JSONObject().put("credentials", JSONObject().put("email", email).put("password", "oldpass1"))
        assertEquals(422, call("POST", "rider/api/v4/authorization", old).getInt("status"))
    }
}
