/*
 * Request body that pairs an email with a recovery code to check.
 */
package app.banner.network

data class CheckRecoveryCode(
    val email: String,
    val code: String
)
