package app.banner.network

/**
 * Request to set a new password with the recovery code sent to the email.
 */
data class MoreInfoDto(
    val email: String,
    val code: String,
    val password: String
)
