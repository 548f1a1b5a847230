/*
 * Pairs the asset to book with optional payment details for the booking call.
 */
package app.asset2

import app.journey3.NordaVanPaymentInfo

data class BookAnAssetRequest(
    val assetReference: AssetReference,
    val paymenInfo: NordaVanPaymentInfo?
)
