/*
 * Holds one supported asset type as Gson reads it and converts it into the domain SupportedAsset.
 * toSupportedAsset resolves the type, profile and finish flow from raw strings, converts the
 * nested models and fills defaults for missing optional fields. Configuration items key these
 * assets by type, which is why that field stays public.
 */
package asset.api.model

import com.cydaza.movo.domain.configuration.JalnoRiaFlow
import com.cydaza.movo.domain.configuration.SupportedAsset
import com.google.gson.annotations.SerializedName
import app.assets.VehicleType
import app.documents.verification.VerificationProfile
import rider.gpay.data.GPayInfoApiModel

data class SupportedAssetApiModel(
    @SerializedName("type")
    val type: String,
    @SerializedName("name")
    private val name: String,
    @SerializedName("description")
    private val description: String,
    @SerializedName("name_formatted")
    private val formattedName: String,
    @SerializedName("icon")
    private val icon: AssetIconApiModel,
    @SerializedName("profile")
    private val profile: String?,
    @SerializedName("icon_selector")
    private val iconSelector: AssetIconSelectorApiModel?,
    @SerializedName("preparation_time")
    private val preparationTime: Long,
    @SerializedName("reservation_time")
    private val reservationTime: Long,
    @SerializedName("tips")
    private val hints: AssetHintsApiModel,
    @SerializedName("image_url")
    private val imageUrl: String,
    @SerializedName("outside_operation_area_cost_formatted")
    private val outsideOfAreaCostFormatted: String?,
    @SerializedName("costs")
    private val costs: AssetCostsApiModel?,
    @SerializedName("minimum_meters_to_unlock")
    private val minimumMetersToUnlock: Int?,
    @SerializedName("allow_to_finish_out_of_zone")
    private val allowToFinishOutOfZone: Boolean?,
    @SerializedName("finish_picture_flow")
    private val jalnoRiaFlowName: String?,
    @SerializedName("supports_qr_reader")
    private val supportsQRReader: Boolean,
    @SerializedName("gpay_info")
    private val gpayConfig: GPayInfoApiModel?,
) {
    /**
     * A missing profile gives VerificationProfile.All, a missing minimum_meters_to_unlock gives
     * 50, and a missing allow_to_finish_out_of_zone gives true, so JSON with only the required
     * keys yields 50 and true. The type string must be one that VehicleType.fromRawValue
     * recognises, or the !! throws a NullPointerException. A null finish_picture_flow is passed to
     * JalnoRiaFlow.fromRawName as it is. The GPay gateway and price info are each null when
     * gpay_info or that sub-field is absent.
     */
    fun toSupportedAsset() = SupportedAsset(
        type = VehicleType.fromRawValue(type)!!,
        name = name,
        description = description,
        profile = profile?.let { VerificationProfile.fromRawValue(it) } ?: VerificationProfile.All,
        formattedName = formattedName,
        icon = icon.toAssetIcon(),
        iconSelector = iconSelector?.toAssetIconSelector(),
        preparationTime = preparationTime,
        reservationTime = reservationTime,
        hints = hints.toAssetHints(),
        imageUrl = imageUrl,
        outsideOfAreaCostFormatted = outsideOfAreaCostFormatted,
        additionalCosts = costs?.toAssetAdditionalCosts(),
        minimumMetersToUnlock = minimumMetersToUnlock ?: 50,
        allowToFinishOutOfZone = allowToFinishOutOfZone ?: true,
        supportsQRReader = supportsQRReader,
        jalnoRiaFlow = JalnoRiaFlow.fromRawName(jalnoRiaFlowName),
        gPayGatewayConfig = gpayConfig?.gatewayConfig?.toGpayConfig(),
        gPayPriceInfo = gpayConfig?.priceInfo?.toDomain()
    )

    companion object
}
