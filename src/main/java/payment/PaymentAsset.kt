/*
 * Payment asset shapes for Gson; AssetId maps to asset_id and a nullable payment_info field.
 */
package payment

import app.journey8.NordaVanPaymentInfoApiModel
import com.google.gson.annotations.SerializedName

sealed class PaymentAsset {
    data class AssetId(
        @SerializedName("asset_id")
        val assetId: String,

        @SerializedName("payment_info")
        val paymentInfo: NordaVanPaymentInfoApiModel?
    ) : PaymentAsset()
}
