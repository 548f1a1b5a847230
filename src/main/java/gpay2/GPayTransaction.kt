/*
 * Transaction details used to build a payment request.
 */
package gpay2

import java.util.Locale

data class GPayTransaction(
    val totalPrice: Float,
    val totalPriceLabel: String?,
    val currencyCode: String,
    val countryCode: String,
    val gateway: String,
    val gatewayMerchantId: String,
    val merchantName: String?,
) {

    /**
     * Locale.US forces a dot separator and two decimals, so 12.5f becomes "12.50".
     */
    fun getTotalPriceFormatted(): String = String.format(
        Locale.US,
        "%.2f",
        totalPrice,
    )

}
