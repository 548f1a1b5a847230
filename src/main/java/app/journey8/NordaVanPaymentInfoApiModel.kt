/*
 * Groups the PSD2 data, chosen payment method and Google Pay data of a payment, each optional and
 * under its own JSON key.
 */
package app.journey8

import com.google.gson.annotations.SerializedName

data class NordaVanPaymentInfoApiModel(
    @SerializedName("psd2") val psd2Info: NordaVanPSD2InfoApiModel?,
    @SerializedName("payment_method") val paymentMethod: NordaVanPaymentMethodApiModel?,
    @SerializedName("gpay_info") val gPayInfo: NordaVanGPayInfoApiModel?
)
