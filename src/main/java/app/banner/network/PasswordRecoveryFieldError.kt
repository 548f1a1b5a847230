/*
 * Field error that pairs a display message with a failure reason string.
 */
package app.banner.network

data class PasswordRecoveryFieldError(
    val message: String,
    val failReason: String
)
