/*
 * Turns a failed call's parsed error body into a PasswordRecoveryException keyed by recovery
 * field. It returns null when there is no body or no errors map, and callers then rethrow the
 * original throwable.
 */
package auth.passwordrecovery

import app.banner.network.PasswordRecoveryException
import app.banner.network.PasswordRecoveryField
import app.banner.network.PasswordRecoveryFieldError
import app.util.mapKeysNotNull
import com.cydaza.rider.data.extension.parseErrorBody

private fun String.asResponseName(): PasswordRecoveryField? = when (this) {
    "password" -> PasswordRecoveryField.PASSWORD
    "email" -> PasswordRecoveryField.EMAIL
    "code" -> PasswordRecoveryField.CODE
    else -> null
}

fun Throwable.toErrorResponse(): PasswordRecoveryException? {
    val errorBody = parseErrorBody() ?: return null
    // Each field keeps only its first message; for example, {"email": [a, b], "foo": [c]} becomes
    // EMAIL -> a, and foo is dropped because asResponseName gives null for it.
    return errorBody
        .errors
        ?.mapValues { PasswordRecoveryFieldError(it.value.first(), it.key) }
        ?.mapKeysNotNull { (key, _) -> key.asResponseName() }
        ?.let { PasswordRecoveryException(it, errorBody.errorType) }
}
