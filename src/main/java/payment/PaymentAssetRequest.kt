/*
 * Gson body that sends one PaymentAsset under the key asset.
 */
package payment

import com.google.gson.annotations.SerializedName

data class PaymentAssetRequest(
    @SerializedName("asset")
    val asset: PaymentAsset
)
