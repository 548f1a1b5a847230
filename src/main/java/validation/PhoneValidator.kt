/*
 * Validates phone numbers with libphonenumber by joining a country prefix and a number into one
 * international string. Both methods normalize the prefix the same way, parse with no default
 * region and then ask isValidNumber. One returns a Boolean; the other returns null on success or a
 * message describing why the number failed.
 */
package validation

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

public class PhoneValidator {

    /**
     * Any exception inside runCatching becomes false; a null number is appended as the literal
     * text "null".
     */
    public fun isValidPhoneNumber(prefix: String, numberPhone: String?): Boolean =
        runCatching {
            val phoneUtil = PhoneNumberUtil.getInstance()
            // A prefix of "34" becomes "+34" while "+34" is kept, so parsing with a null region
            // reads the country code from the string itself.
            val cleanCountryCode = prefix.takeIf { it.startsWith(FORMAT) } ?: "$FORMAT$prefix"
            val parsedNumber: Phonenumber.PhoneNumber = phoneUtil.parse(cleanCountryCode.plus(numberPhone), null)

            phoneUtil.isValidNumber(parsedNumber)
        }.getOrDefault(false)

    /**
     * Only NumberParseException is turned into a message; any other exception propagates to the
     * caller.
     */
    public fun getPhoneNumberError(prefix: String, numberPhone: String?): String? =
        try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            val cleanCountryCode = prefix.takeIf { it.startsWith(FORMAT) } ?: "$FORMAT$prefix"
            val parsedNumber: Phonenumber.PhoneNumber = phoneUtil.parse(cleanCountryCode.plus(numberPhone), null)
            val isValid = phoneUtil.isValidNumber(parsedNumber)
            if (isValid) {
                null
            } else {
                "Phone number `$prefix $numberPhone` is not valid"
            }
        } catch (e: NumberParseException) {
            "Parse Exception parsing `$prefix $numberPhone`: ${e.message}"
        }

    private companion object {
        private const val FORMAT = "+"
    }
}
