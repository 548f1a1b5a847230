/*
 * Adapts the last-expired-payment-method alert preference to UserConfigurationDataSource. It
 * stores a payment method id and returns an empty string until one is saved.
 */
package preferences

import android.content.SharedPreferences
import app.user3.UserConfigurationDataSource

class LastPmExpiredAlertStore(preferences: SharedPreferences) : UserConfigurationDataSource {

    private val store: LastPmExpiredAlertPreference = LastPmExpiredAlertPreference(preferences)

    override fun savePaymentMethodId(paymentMethodId: String) = store.set(paymentMethodId)

    override fun getPaymentMethodId(): String {
        return store.get()
    }
}
