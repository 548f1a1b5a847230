/*
 * Keeps a promo code in private SharedPreferences as a one-shot value that setPromoCode writes and
 * getSavedPromoCode hands out once.
 */
package app.invitations

import android.content.Context
import androidx.core.content.edit
import invitations.SavedPromoCodeDataSource

class PromoCodeStorage(context: Context) : SavedPromoCodeDataSource {

    companion object {
        private const val PREFS_FILE_NAME = "invitations_saved_promo_code"
        private const val PROMO_CODE_KEY = "promo_code_saved"
    }

    private val preferences = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)

    override fun getSavedPromoCode(): String? {
        // The read comes before the removal, so this call still returns the stored code while a
        // later read gets null until a code is set again.
        val promoCode = preferences.getString(PROMO_CODE_KEY, null)
        // clear the saved promo code once read
        preferences.edit { remove(PROMO_CODE_KEY) }

        return promoCode
    }

    override fun setPromoCode(promoCode: String) {
        // Saving again replaces the earlier code under the same key.
        preferences.edit { putString(PROMO_CODE_KEY, promoCode) }
    }
}
