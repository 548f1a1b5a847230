/*
 * Recovery request with an email and an optional country code and phone number.
 */
package app.banner.network

data class PasswordRecovery(
    val email: String,
    val countryCode: String?,
    val phoneNumber: String?
)
