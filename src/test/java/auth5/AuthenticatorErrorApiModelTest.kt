/*
 * Feeds raw JSON error bodies to parseAuthenticatorError and checks the parsed model. The tests
 * cover which field error is picked, which missing credential is read, how known names map to
 * domain values, and what unknown or absent names fall back to. Each test parses its own string,
 * so nothing is shared between tests.
 */
package auth5

import auth2.AccountType
import auth2.CodeProvider
import auth2.Credential2
import auth2.Flow2
import auth2.FormField
import auth2.PreAuthorization
import auth2.SignInMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 3 (sign in / sign up): what the authenticator reads from the error body of POST v4/authorization. */
class AuthenticatorErrorApiModelTest {

    /**
     * Asserts non-null, because every body passed here is expected to parse.
     */
    private fun body(json: String) = parseAuthenticatorError(json)!!

    @Test
    fun firstNonEmptyFieldErrorInFormOrderWins() {
        // cc has no messages and is skipped. num wins over email although email comes first in the
        // JSON, and only num's first message is kept, together with error_type.
        val error = body("""{"error_type":"invalid","errors":{"cc":[],"email":["bad e-mail"],"num":["bad number","again"]}}""")

        assertEquals(WrongCredential(FormField.MOBILE_NUMBER, "num", "bad number", "invalid"), error.error)
    }

    @Test
    fun errorsBlockWithNoMessagesGivesTheUnknownField() {
        val error = body("""{"errors":{"password":[]}}""")

        assertTrue(error.hasErrors())
        // When no field has a message, the result is UNKNOWN with empty strings, yet hasErrors
        // still reports true.
        assertEquals(WrongCredential(FormField.UNKNOWN, "", "", ""), error.error)
    }

    @Test
    fun onlyTheFirstMissingCredentialIsRead() {
        // Only the first listed entry counts. An unrecognised name gives UNKNOWN, and an empty
        // list gives null.
        assertEquals(Credential2.EMAIL_CODE, body("""{"missing_credentials":["email_code","name"]}""").missingCredentialType)
        assertEquals(Credential2.UNKNOWN, body("""{"missing_credentials":["selfie"]}""").missingCredentialType)
        assertNull(body("""{"missing_credentials":[]}""").missingCredentialType)
    }

    @Test
    fun knownNamesMapToTheirDomainValues() {
        val error = body(
            """{"valid_login_method":"cydaza_corporate","user_type":"corporate","authentication_flow":"signup",
               "code_delivery_channel":"whatsapp","pre_authorization":{"nonce":"n1","target":3}}"""
        )

        assertEquals(SignInMethod.CydazaCorporate, error.getLoginMethod())
        assertEquals(AccountType.CORPORATE, error.getUserType())
        assertEquals(Flow2.SIGNUP, error.getAuthenticationFlow())
        assertEquals(CodeProvider.WHATSAPP, error.getCodeDeliveryChannel())
        assertEquals(PreAuthorization("n1", 3), error.getPreAuthorization())
    }

    @Test
    fun unknownOrAbsentNamesFallBack() {
        // "Login" does not match the signup/login names, so the flow is UNKNOWN. A missing
        // user_type gives UNKNOWN, while an unknown channel and a missing pre_authorization both
        // give null.
        val error = body("""{"valid_login_method":"facebook","authentication_flow":"Login","code_delivery_channel":"telegram"}""")

        assertEquals(SignInMethod.Unknown, error.getLoginMethod())
        assertEquals(AccountType.UNKNOWN, error.getUserType())
        assertEquals(Flow2.UNKNOWN, error.getAuthenticationFlow())
        assertNull(error.getCodeDeliveryChannel())
        assertNull(error.getPreAuthorization())
    }

    @Test
    fun malformedBodyCountsAsNoError() {
        // A body that is not JSON gives null instead of throwing.
        assertNull(parseAuthenticatorError("<html>Bad gateway</html>"))
    }
}
