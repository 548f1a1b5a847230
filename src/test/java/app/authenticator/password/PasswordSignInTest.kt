package app.authenticator.password

import app.passwordrecovery.di.PasswordRecoveryDataModule
import auth2.AccountType
import auth2.AdditionalStep
import auth2.AuthError
import auth2.AuthenticationStep
import auth2.Flow2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AuthStack
import testsupport.AuthStack.Companion.awaitMain
import testsupport.AuthStack.Companion.call
import validation.MinLengthValidator

/** Job 3 (sign in / sign up): phone number, SMS code, then password; the rider gets a session. */
@RunWith(RobolectricTestRunner::class)
class PasswordSignInTest {

    @Test
    fun riderSignsInWithPhoneCodeAndPassword() {
        val auth = AuthStack()
        val email = AuthStack.signUp("600300301", "marta.signin@example.com", "secret12")
        auth.state.setMobileCountryPrefix("+34") // as the phone screen leaves them
        auth.state.setMobilePhoneNumber("600300301")

        // The phone screen's submit: the server answers that it wants the SMS code.
        val phone = auth.otpRequester.requestOtp(step = AuthenticationStep.PHONE_NUMBER).test().await()
        assertTrue(phone.errors().single() is AuthError.MissingCredentialsError)
        val code = call("GET", "__test/otp?cc=%2B34&num=600300301").getString("code")
        auth.state.setVerificationCode(code)

        val data = PasswordRecoveryDataModule()
        val recovery = data.provideSendRecoveryEmailUseCase(
            data.provideRecoveryApi(data.provideRecoveryApiDefinition(auth.environment, auth.client)), auth.scheduler)
        val presenter = AuthenticatorPasswordPresenter(auth.stateSource, auth.fields, auth.otpRequester, auth.stages,
            recovery, MinLengthValidator(), auth.analytics, auth.navigator)
        presenter.initialize(Flow2.LOGIN, AccountType.PRIVATE)
        presenter.updatePassword("secret12")
        awaitMain("password saved") { presenter.isContinueEnabled() }
        presenter.submitPassword()
        awaitMain("session") { auth.results.values().isNotEmpty() }

        val result = auth.results.values().single()
        assertEquals(email, result.session.user.email)
        assertTrue(result.session.authorization.accessToken.isNotBlank())
        assertEquals(AdditionalStep.NONE, result.additionalStep)
    }
}
