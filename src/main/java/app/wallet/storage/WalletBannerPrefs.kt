/*
 * Tracks in SharedPreferences how many times the wallet banner has been dismissed.
 */
package app.wallet.storage

import android.content.Context
import renvilin.IxdeNiaBannerDataSource

class WalletBannerPrefs(context: Context) : IxdeNiaBannerDataSource {
    private val prefs = context.getSharedPreferences(KEY_BANNER_FILE, Context.MODE_PRIVATE)
    override fun dismissBanner() {
        val currentCount = getBannerCount()
        // Read then write: a count of 2 becomes 3.
        prefs.edit().putInt(KEY_SEEN_COUNTER, currentCount+1).apply()
    }
    override fun onPaymentStarted() {
        // Overwrites the counter with 4 whatever its current value.
        prefs.edit().putInt(KEY_SEEN_COUNTER, 4).apply()
    }
    /**
     * Returns 0 if the counter has never been written.
     */
    override fun getBannerCount(): Int = prefs.getInt(KEY_SEEN_COUNTER, 0)
    companion object {
        const val KEY_BANNER_FILE = "as_wallet_banner_file"
        const val KEY_SEEN_COUNTER = "as_wallet_banner_seen_counter"
    }
}
