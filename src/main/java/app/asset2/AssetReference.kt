/*
 * Identifies an asset by id, vehicle type, verification profile and provider for booking requests.
 */
package app.asset2

import app.assets.VehicleType
import app.documents.verification.VerificationProfile
import com.cydaza.movo.domain.configuration.AssetProvider

data class AssetReference(
    val assetId: String,
    val assetType: VehicleType,
    val profile: VerificationProfile,
    val provider: AssetProvider
)
