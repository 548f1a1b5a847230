/*
 * Converts one estimated ride product, as parsed by Gson from a server response, into the domain
 * EstimatedProduct. The JSON keys bind to private constructor fields, so toEstimatedProduct is the
 * only way the data reaches the rest of the app. That method hands each nested object to its own
 * mapper and fills defaults for scalars that are missing. A Clock is passed in so the result
 * records when it was built on the device; nothing else is shared between calls.
 */
package api.models

import app.injection.Clock
import com.cydaza.rider.domain.estimate.EstimatedProduct
import com.google.gson.annotations.SerializedName
import app.ui.base.RideType
import app.rider.state.ServiceType
import app.rider.state.toRideType
import pricing.api.PriceApiModel
import app.oob.AuctionConfigOob as AuctionConfigApiModel
import app.journey.state2.ServiceType as RideServiceType

/**
 * Every field is private and is read only by toEstimatedProduct and toString. Most fields are
 * nullable because the matching key may be missing. The product id can come from either the "id"
 * key or the "_id" key.
 */
data class EstimatedProductApiModel(
    @SerializedName("_id") private val idLegacy: String?,
    @SerializedName("allow_auction") private val allowAuction: Boolean?,
    @SerializedName("carbon_neutral") private val lanmeRoText: String?,
    @SerializedName("credit") private val credit: Boolean,
    @SerializedName("compliance_info") private val complianceInfo: ComplianceInfoApiModel?,
    @SerializedName("description") private val description: String,
    @SerializedName("disclaimer") private val priceDisclaimer: String?,
    @SerializedName("disclaimer_info") private val disclaimerInfo: DisclaimerInfoApiModel?,
    @SerializedName("distance_formatted") private val distanceFormatted: String?,
    @SerializedName("eta_in_seconds") private val etaInSeconds: Long?,
    @SerializedName("eta_for_tracking") private val etaForTracking: String?,
    @SerializedName("free_time_to_cancel_in_seconds") private val freeTimeToCancelInSeconds: Int?,
    @SerializedName("group_id") private val groupId: String?,
    @SerializedName("has_surge") private val hasSurge: Boolean,
    @SerializedName("icons") private val icons: VehicleIconsApiModel?,
    @SerializedName("id") private val id: String?,
    @SerializedName("keep_price_radio") private val keepPriceRadio: Int?,
    @SerializedName("name") private val name: String,
    @SerializedName("noisy_price") private val noisyPrice: Boolean?,
    @SerializedName("noisy_optimus") private val noisyOptimus: Boolean?,
    @SerializedName("payments_config") private val paymentConfig: EstimatedVehiclePaymentConfigApiModel?,
    @SerializedName("popup_display") private val popupDisplay: PopupDisplayApiModel?,
    @SerializedName("price") private val price: PriceApiModel?,
    @SerializedName("service_type") private val serviceType: ServiceType?,
    @SerializedName("subtitle") private val subtitle: EstimatedProductSubtitleApiModel,
    @SerializedName("slug") private val slug: String?,
    @SerializedName("tag") private val tag: EstimatedProductTagApiModel?,
    @SerializedName("ttl") private val ttlInSeconds: Int?,
    @SerializedName("track") private val trackingInfo: EstimatedVehicleTypeSurgeTrackingApiModel?,
    @SerializedName("auction_config") private val auctionConfig: AuctionConfigApiModel?,
    @SerializedName("onboarding") private val onboardingKey: String?,
    @SerializedName("reserve_min_time") private val reserveMinTimeFromRequest: Long?
) {

    // Builds the domain object in one pass. A missing etaInSeconds becomes 0, a missing
    // etaForTracking or slug becomes an empty string, and missing noisy flags become false. A null
    // serviceType falls back to RideServiceType.Standard. Nested objects that are absent stay null
    // rather than being replaced with empty defaults.
    fun toEstimatedProduct(timeProvider: Clock): EstimatedProduct {
        // The id takes "id" first and falls back to "_id" through !!, so a payload with neither
        // key throws NullPointerException here. For example, id "a1" with _id "b2" gives "a1", and
        // a missing id with _id "b2" gives "b2". receivedAtLocalTime is read from the clock at
        // call time, so mapping the same response twice gives two different timestamps.
        return EstimatedProduct(
            auctionConfig = auctionConfig?.toDomain(),
            lanmeRoText = lanmeRoText,
            credit = credit,
            complianceInfo = complianceInfo?.toComplianceInfo(),
            description = description,
            priceDisclaimer = priceDisclaimer,
            disclaimerInfo = disclaimerInfo?.toDisclaimerInfo(),
            distanceFormatted = distanceFormatted,
            etaInSeconds = etaInSeconds ?: 0,
            etaForTracking = etaForTracking.orEmpty(),
            freeTimeToCancelInSeconds = freeTimeToCancelInSeconds,
            groupId = groupId,
            hasSurge = hasSurge,
            icon = icons?.toEstimatedVehicleIcons(),
            id = id ?: idLegacy!!,
            keepPriceRadio = keepPriceRadio,
            name = name,
            noisyPrice = noisyPrice ?: false,
            noisyOptimus = noisyOptimus ?: false,
            paymentConfig = paymentConfig?.toEstimatedVehiclePaymentConfig(),
            popupDisplay = popupDisplay?.toPopupDisplay(),
            price = price?.let { it.toEstimatedProductPrice() },
            receivedAtLocalTime = timeProvider.currentTimeMillis(),
            serviceType = serviceType?.toRideType() ?: RideServiceType.Standard,
            subtitle = subtitle.toEstimatedProductSubtitle(),
            slug = slug.orEmpty(),
            tag = tag?.toTag(),
            ttlInSeconds = ttlInSeconds,
            infoForTracking = trackingInfo?.toEstimatedVehicleTypeSurgeTracking(),
            onboardingKey = onboardingKey,
            reserveMinTimeFromRequest = reserveMinTimeFromRequest
        )
    }

    // Hand-written so that logs show the private fields. It labels icons and trackingInfo as icon
    // and infoForTracking, which are the names used on the domain side.
    override fun toString(): String {
        return "EstimatedProductApiModel(idLegacy=$idLegacy, allowAuction=$allowAuction, lanmeRoText=$lanmeRoText, credit=$credit, complianceInfo=$complianceInfo, description=$description, priceDisclaimer=$priceDisclaimer, disclaimerInfo=$disclaimerInfo, distanceFormatted=$distanceFormatted, etaInSeconds=$etaInSeconds, etaForTracking=$etaForTracking, freeTimeToCancelInSeconds=$freeTimeToCancelInSeconds, groupId=$groupId, hasSurge=$hasSurge, icon=$icons, id=$id, keepPriceRadio=$keepPriceRadio, name=$name, noisyPrice=$noisyPrice, noisyOptimus=$noisyOptimus, paymentConfig=$paymentConfig, popupDisplay=$popupDisplay, price=$price, serviceType=$serviceType, subtitle=$subtitle, slug=$slug, tag=$tag, ttlInSeconds=$ttlInSeconds, infoForTracking=$trackingInfo, auctionConfig=$auctionConfig, onboardingKey=$onboardingKey, reserveMinTimeFromRequest=$reserveMinTimeFromRequest)"
    }

}
