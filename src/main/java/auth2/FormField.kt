/*
 * Lists the form fields that WrongCredentialError can name as the cause of a failure.
 */
package auth2

enum class FormField {
    MOBILE_COUNTRY_PREFIX,
    MOBILE_NUMBER,
    COUNTRY,
    VERIFICATION_CODE,
    EMAIL,
    EMAIL_CODE,
    PASSWORD,
    NAME_FIRST_NAME,
    NAME_LAST_NAME,
    PASSWORD_RECOVERY_CODE,
    PASSWORD_RECOVERY_EMAIL,
    UNKNOWN,
    PRE_AUTH,
    POW_RESULT,
    SOCIAL_TOKEN,
    AVATAR_URL,
    MODE,
    PHONE_NUMBER_VERIFICATION_ID,
}
