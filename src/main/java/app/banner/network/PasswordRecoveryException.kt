/*
 * Throwable that carries per-field recovery errors and an optional overall error type.
 */
package app.banner.network

class PasswordRecoveryException(
    val fieldErrors: Map<PasswordRecoveryField, PasswordRecoveryFieldError>,
    val errorType: String? = null
) : Throwable()
