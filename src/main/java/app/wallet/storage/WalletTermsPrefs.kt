/*
 * Stores per-user acceptance of the wallet terms of service as booleans in SharedPreferences.
 */
package app.wallet.storage

import android.content.Context
import renvilin.IxdeNiaLocalTermsOfServiceDataSource

class WalletTermsPrefs(context: Context) : IxdeNiaLocalTermsOfServiceDataSource {
    private val prefs = context.getSharedPreferences(SHARED_PREFS_TAG, Context.MODE_PRIVATE)
    /**
     * Users with no stored key count as not accepted.
     */
    override fun hasAcceptedTermsOfService(userId: String): Boolean =
        prefs.getBoolean(termsKey(userId), false)

    override fun acceptTermsOfService(userId: String) {
        // apply updates memory at once and writes to disk asynchronously.
        prefs.edit().putBoolean(termsKey(userId), true).apply()
    }

    /**
     * Example: user "u1" maps to "local_as_terms_of_service_accepted_u1".
     */
    fun termsKey(userId: String) = "${KEY_TERMS}_$userId"

    companion object {
        const val SHARED_PREFS_TAG = "as_wallet_terms_of_service"
        const val KEY_TERMS = "local_as_terms_of_service_accepted"
    }
}
