package app.account.recovery

import app.passwordrecovery.di.PasswordRecoveryDataModule
import app.passwordrecovery.di.PasswordRecoveryPresenterModule
import app.resetpassword.ResetPasswordViewModel
import app.strings.AndroidStringProvider
import auth2.AuthUiState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import passwordrecovery.PasswordRecoveryCodePresenter
import testsupport.AuthStack
import testsupport.AuthStack.Companion.awaitMain
import testsupport.AuthStack.Companion.call
import validation.EmailValidator
import validation.MinLengthValidator

/** Job 5 (recover / reset password): code by e-mail, code checked, new password set and signed in with. */
@RunWith(RobolectricTestRunner::class)
class PasswordRecoveryTest {

    @Test
    fun forgottenPasswordIsReplacedAndTheRiderSignedIn() {
        val auth = AuthStack()
        val email = AuthStack.signUp("600500501", "lena.recovery@example.com", "oldpass1")
        auth.state.setEmail(email) // typed on the sign-in screen
        val data = PasswordRecoveryDataModule()
        val api = data.provideRecoveryApi(data.provideRecoveryApiDefinition(auth.environment, auth.client))
        val sendCode = data.provideSendRecoveryEmailUseCase(api, auth.scheduler)
        val strings = AndroidStringProvider(RuntimeEnvironment.getApplication())
        val presenters = PasswordRecoveryPresenterModule()

        val emailScreen = presenters.provideSendRecoveryEmailPresenter(EmailValidator(), sendCode, auth.stateSource,
            auth.navigator, auth.stages, auth.fields, auth.analytics) as RecoveryEmailPresenter
        emailScreen.onEmailLoaded(email)
        awaitMain("recovery e-mail saved") { auth.stateSource.execute().getRecoveryEmail() == email }
        emailScreen.onContinueClicked()
        awaitMain("code screen") { AuthUiState.ForgottenPasswordCodeUI in auth.shownStages }

        val codeScreen = presenters.provideRecoveryCodePresenter(data.provideCheckRecoveryCodeUseCase(api, auth.scheduler),
            auth.stateSource, sendCode, auth.stages, auth.navigator, auth.fields, auth.analytics, strings) as PasswordRecoveryCodePresenter
        codeScreen.submitCode(call("GET", "__test/recovery_code?email=$email").getString("code"))
        codeScreen.onContinueClicked()
        awaitMain("new-password screen") { AuthUiState.ForgottenResetPasswordUI in auth.shownStages }

        val newPassword = ResetPasswordViewModel(MinLengthValidator(), data.provideResendRecoveryCodeUseCase(api, auth.scheduler),
            auth.stateSource, auth.fields, auth.otpRequester, auth.navigator, strings, auth.analytics)
        newPassword.onPasswordChange("newpass99")
        newPassword.onRepeatPasswordChange("newpass99")
        newPassword.onSubmitClick()
        awaitMain("session") { auth.results.values().isNotEmpty() }

        assertEquals(email, auth.results.values().single().session.user.email)
        val old = JSONObject().put("credentials", JSONObject().put("email", email).put("password", "oldpass1"))
        assertEquals(422, call("POST", "rider/api/v4/authorization", old).getInt("status"))
    }
}
