/*
 * Describes a payment method by a required id and gateway type, with an optional icon.
 */
package app.journey3

data class NordaVanPaymentMethod(
    val id: String,
    val gatewayType: String,
    val icon: String? = null,
)
