/*
 * Reads single form fields, or the whole state, from the authenticator state resource, covering
 * the same fields that the writer sets.
 */
package app.authenticator2

import auth.flow.AuthenticatorStateResource
import auth2.AuthenticatorState
import auth2.FormField
import auth2.FormField.*

class FieldValueReader(
    private val resource: AuthenticatorStateResource,
) : AuthenticatorStateSource {

    // Takes a fresh state snapshot on every call. The result is untyped, so callers must cast it,
    // and UNKNOWN throws at once on the calling thread.
    override fun readField(field: FormField): Any? = resource.state()
        .run {
            when (field) {
                MOBILE_NUMBER -> mobilePhoneNumber
                MOBILE_COUNTRY_PREFIX -> mobileCountryPrefix
                COUNTRY -> country
                VERIFICATION_CODE -> verificationCode
                EMAIL -> email
                EMAIL_CODE -> emailCode
                PASSWORD -> password
                NAME_FIRST_NAME -> firstName
                NAME_LAST_NAME -> lastName
                PASSWORD_RECOVERY_CODE -> passwordRecoveryCode
                // The recovery email comes from a getter on the state rather than from a stored
                // field.
                PASSWORD_RECOVERY_EMAIL -> getRecoveryEmail()
                MODE -> mode
                POW_RESULT -> powResult
                PRE_AUTH -> preAuth
                SOCIAL_TOKEN -> socialToken
                AVATAR_URL -> avatarUrl
                PHONE_NUMBER_VERIFICATION_ID -> phoneNumberVerificationId
                UNKNOWN -> throw IllegalArgumentException("A valid field must be selected")
            }
        }

    override fun execute(): AuthenticatorState = resource.state()

}
