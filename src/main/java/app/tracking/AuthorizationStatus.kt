/*
 * Authorization states whose value strings match their constant names exactly.
 */
package app.tracking

internal enum class AuthorizationStatus(val value: String) {
    AUTHORIZED(value = "AUTHORIZED"),
    DENIED(value = "DENIED")
}
