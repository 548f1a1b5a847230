/*
 * Passes both calls unchanged to a UserConfigurationDataSource, with no caching, validation or
 * error handling.
 */
package app.user3

class UserConfigurationRepositoryImpl(
    private val userConfigurationRepository: UserConfigurationDataSource
) : UserConfigurationRepository {
    override fun savePaymentMethodId(paymentMethodId: String) {
        userConfigurationRepository.savePaymentMethodId(paymentMethodId)
    }

    override fun getPaymentMethodId(): String {
        return userConfigurationRepository.getPaymentMethodId()
    }
}
