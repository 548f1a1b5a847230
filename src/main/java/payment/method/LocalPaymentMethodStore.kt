package payment.method

import com.cydaza.rider.domain.payment.PaymentMethodInfo

/**
 * Each user id maps to one PaymentMethodInfo; get returns null when none is stored.
 */
interface LocalPaymentMethodStore {

    fun savePaymentMethod(localPaymentMethod: PaymentMethodInfo, userId: String)
    fun getPaymentMethod(userId: String): PaymentMethodInfo?
    fun deletePaymentMethod(userId: String)
}
