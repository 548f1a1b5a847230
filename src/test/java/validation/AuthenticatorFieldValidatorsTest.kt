/*
 * Checks the authenticator's field validators, each test building fresh PhoneValidator,
 * EmailValidator or MinLengthValidator instances. The phone tests pair the boolean check with
 * getPhoneNumberError, which gives null when the number is valid and a message naming both prefix
 * and number otherwise.
 */
package validation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 3 (sign in / sign up): the authenticator's phone (prefix + number), e-mail and password-length checks. */
@RunWith(RobolectricTestRunner::class)
class AuthenticatorFieldValidatorsTest {

    @Test
    fun prefixWithOrWithoutPlusGivesAValidNumber() {
        assertTrue(PhoneValidator().isValidPhoneNumber("34", "612345678"))
        // The leading plus is optional, as this call gives the same answer as the one above.
        assertTrue(PhoneValidator().isValidPhoneNumber("+34", "612345678"))
        assertNull(PhoneValidator().getPhoneNumberError("34", "612345678"))
    }

    @Test
    fun tooShortNumberIsNotValid() {
        assertFalse(PhoneValidator().isValidPhoneNumber("34", "6123"))
        // The message quotes the prefix and number joined by one space, inside backticks.
        assertEquals("Phone number `34 6123` is not valid", PhoneValidator().getPhoneNumberError("34", "6123"))
    }

    @Test
    fun unparsableNumberGivesTheParseMessage() {
        assertFalse(PhoneValidator().isValidPhoneNumber("34", "x"))
        // A string that cannot be parsed gets the parse message rather than the not-valid one.
        assertEquals(
            "Parse Exception parsing `34 x`: The string supplied did not seem to be a phone number.",
            PhoneValidator().getPhoneNumberError("34", "x")
        )
    }

    @Test
    fun emailMustMatchWholeAndNullFails() {
        assertTrue(EmailValidator().isValid("ana@example.com"))
        // Trailing text after a valid address fails, so the pattern must match the whole string.
        assertFalse(EmailValidator().isValid("ana@example.com extra"))
        assertFalse(EmailValidator().isValid(null))
    }

    @Test
    fun passwordLengthCountsNullAsEmpty() {
        assertTrue(MinLengthValidator().isLengthAtLeast("123456", 6))
        assertFalse(MinLengthValidator().isLengthAtLeast("12345", 6))
        // A null counts as length zero, so even a minimum of 1 fails.
        assertFalse(MinLengthValidator().isLengthAtLeast(null, 1))
    }
}
