/*
 * Converts a booking request into a payment asset request carrying the asset id and, when present,
 * converted payment info.
 */
package payment

import app.asset2.BookAnAssetRequest
import app.journey8.toPaymentInfo

internal fun BookAnAssetRequest.toPaymentAsset(): PaymentAssetRequest {
    return PaymentAssetRequest(
        PaymentAsset.AssetId(
            assetId = this.assetReference.assetId,
            paymentInfo = paymenInfo?.toPaymentInfo()
        )
    )
}
