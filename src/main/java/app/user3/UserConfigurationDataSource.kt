/*
 * Storage contract for saving and reading the selected payment method id.
 */
package app.user3

interface UserConfigurationDataSource {
    fun savePaymentMethodId(paymentMethodId: String)

    fun getPaymentMethodId(): String
}
