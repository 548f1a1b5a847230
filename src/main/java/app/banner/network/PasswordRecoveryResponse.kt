/*
 * Recovery reply that carries one message, which may be null.
 */
package app.banner.network

data class PasswordRecoveryResponse(
    val message: String?
)
