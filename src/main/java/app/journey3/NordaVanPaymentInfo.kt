/*
 * Bundles optional payment details; all three default to null, so any subset may be given.
 */
package app.journey3

data class NordaVanPaymentInfo(
    val psd2Info: Psd2Info? = null,
    val paymentMethod: NordaVanPaymentMethod? = null,
    val gPayInfo: NordaVanGPayInfo? = null,
)
