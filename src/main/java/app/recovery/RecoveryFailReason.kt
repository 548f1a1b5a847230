/*
 * Extracts a failure reason from a password recovery exception, otherwise null.
 */
package app.recovery

import app.banner.network.PasswordRecoveryException

fun Throwable.recoveryFailReason(): String? =
    (this as? PasswordRecoveryException)?.let {
        it.errorType ?: it.fieldErrors.values.firstOrNull()?.failReason
    }
