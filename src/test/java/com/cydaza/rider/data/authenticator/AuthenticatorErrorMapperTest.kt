package com.cydaza.rider.data.authenticator

import auth2.AccountType
import auth2.AuthError
import auth2.CodeProvider
import auth2.Credential2
import auth2.Flow2
import auth2.FormField
import auth2.SignInMethod
import com.cydaza.rider.data.authenticator.AuthenticatorErrorMapper.toError
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job 3 (sign in / sign up): which error the authenticator's stages get from the error body of POST
 * v4/authorization (AuthenticatorErrorMapper, through auth5's toAuthenticatorErrorModel): a missing credential
 * first, then a field error, then a login method that the account does not use, else an unknown error.
 */
class AuthenticatorErrorMapperTest {

    private fun error(json: String) = AuthenticatorErrorMapper.getErrorApiModelFromJson(json).toError()

    @Test
    fun aMissingCredentialComesBeforeAFieldError() {
        val error = error("""{"missing_credentials":["password"],"errors":{"email":["bad e-mail"]},
            "authentication_flow":"login","resend_code_countdown":30,"code_delivery_channel":"sms","flow_id":"f-1"}""")

        assertEquals(AuthError.MissingCredentialsError(Credential2.PASSWORD, Flow2.LOGIN, 30, AccountType.UNKNOWN,
            CodeProvider.SMS, null, null, "f-1", null, null, null, null), error)
    }

    @Test
    fun aFieldErrorComesBeforeAnInvalidLoginMethod() {
        val error = error("""{"errors":{"email":["bad e-mail"]},"message":"Use Google","valid_login_method":"google",
            "error_type":"invalid"}""")

        assertEquals(AuthError.WrongCredentialError(FormField.EMAIL, "email", "bad e-mail", "invalid", null), error)
    }

    @Test
    fun aMessageWithTheAccountsLoginMethodIsAnInvalidMethod() {
        assertEquals(AuthError.MethodInvalidError(SignInMethod.Google, "Use Google", "method", null),
            error("""{"message":"Use Google","valid_login_method":"google","error_type":"method"}"""))
    }

    @Test
    fun aBlankMessageOrNoLoginMethodIsUnknownButKeepsItsType() {
        assertEquals(AuthError.UnknownError("method"),
            error("""{"message":" ","valid_login_method":"google","error_type":"method"}"""))
        assertEquals(AuthError.UnknownError("method"),
            error("""{"message":"Use Google","valid_login_method":"","error_type":"method"}"""))
        assertEquals(AuthError.UnknownError(null), null.toError())
    }
}
