/*
 * Implements VerificationSession on one boolean in private SharedPreferences. isEnabled reads it,
 * defaulting to false, and reset writes true. So nothing here ever sets it back to false.
 */
package auth5

import android.content.Context
import android.content.SharedPreferences
import phone.verification.VerificationSession

internal class AuthenticatorLocalStorage(
    context: Context
) : VerificationSession {
    private val preferences: SharedPreferences = context.getSharedPreferences(
        "authenticator_configuration",
        Context.MODE_PRIVATE
    )

    override fun isEnabled(): Boolean =
        preferences.getBoolean("logged_in_before", DEFAULT_VALUE)

    override fun reset() {
        preferences.edit()
            .putBoolean("logged_in_before", true)
            .apply()
    }

    companion object {
        const val DEFAULT_VALUE = false
    }
}
