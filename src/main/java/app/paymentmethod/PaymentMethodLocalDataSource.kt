/*
 * Persists one payment method choice per user in the private payment_method preferences file. Each
 * choice is stored as Gson JSON under a key built from the user id, and reads return null when
 * nothing is stored.
 */
package app.paymentmethod

import android.content.Context
import android.content.SharedPreferences
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import com.google.gson.Gson
import payment.method.LocalPaymentMethodStore

/**
 * [payment.method.LocalPaymentMethodStore] that stores the payment method selection locally in shared preferences
 */
class PaymentMethodLocalDataSource(context: Context) : LocalPaymentMethodStore {

    private val preferences = context.getSharedPreferences("payment_method", Context.MODE_PRIVATE)

    override fun getPaymentMethod(userId: String): PaymentMethodInfo? {
        // A new Gson parses the stored string on each call, and a stored value that is not valid
        // JSON makes fromJson throw.
        return preferences.getString(localKey(userId), null)?.let {
            Gson().fromJson(it, PaymentMethodInfo::class.java)
        }
    }

    override fun deletePaymentMethod(userId: String) {
        // apply writes to disk in the background, but later reads in this process already see the
        // change.
        preferences.edit().remove(localKey(userId)).apply()
    }

    override fun savePaymentMethod(localPaymentMethod: PaymentMethodInfo, userId: String) {
        preferences.edit().putString(localKey(userId), Gson().toJson(localPaymentMethod)).apply()
    }

    /**
     * For example, user id "42" gives the key local_payment_method_42.
     */
    private fun localKey(userId: String) = "local_payment_method_$userId"

    companion object
}
