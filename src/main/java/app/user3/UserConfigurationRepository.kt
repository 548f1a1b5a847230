/*
 * Repository contract for the selected payment method id, with the same operations as
 * UserConfigurationDataSource.
 */
package app.user3

interface UserConfigurationRepository {
    fun savePaymentMethodId(paymentMethodId: String)

    fun getPaymentMethodId(): String
}
