/*
 * Converts a NordaVan domain journey into the JourneyRequestApiModel sent to the server. Its
 * labels are split into a new-style list plus two legacy fields, while stops, payment info and the
 * auction bid are handed to their own mappers. toLabelTypeName supplies the type string for each
 * label map.
 */
package rider.journey.api

import app.journey3.NordaVan
import app.journey8.toJourneyStops
import app.journey8.toPaymentInfo
import app.util.DateFormatter
import com.cydaza.rider.domain.auction.AuctionBid
import com.cydaza.rider.domain.estimate.GarneViaType
import com.cydaza.rider.domain.estimate.JourneyOptionLabel
import com.cydaza.rider.domain.estimate.JourneyTextLabel

/**
 * Example: a non-legacy text label with value "x" plus a non-legacy option label with neither a
 * selected nor a default option yields a list holding a single map (id, "x", "text"); a legacy
 * option label never enters that list and feeds label_id instead.
 */
fun NordaVan.toJourneyRequestApiModel(): JourneyRequestApiModel {
    // Null only when there are no non-legacy labels at all; labels without a value are skipped
    val serverLabels = labels.filter { !it.isLegacy }.let { nonLegacyLabels ->
        if (nonLegacyLabels.isEmpty()) {
            null
        } else {
            nonLegacyLabels.mapNotNull { label ->
                when (label) {
                    is JourneyTextLabel -> label.value
                    is JourneyOptionLabel -> label.getSelectedOrDefault()?.id
                    else -> null
                }?.let {
                    mapOf(
                        "id" to label.id,
                        "value" to it,
                        "type" to label.type.toLabelTypeName(),
                    )
                }
            }
        }
    }

    // Only the first legacy option label counts; its selected or default option id becomes
    // legacyId, which is null when no such label or option exists.
    val legacyId = labels.firstOrNull { it is JourneyOptionLabel && it.isLegacy }.let {
        (it as? JourneyOptionLabel)?.getSelectedOrDefault()?.id
    }
    // The same rule applies to text: the value of the first legacy text label becomes the reason.
    val reason = labels.firstOrNull { it is JourneyTextLabel && it.isLegacy }.let {
        (it as? JourneyTextLabel)?.value
    }

    // Source falls back to "ANDROID" when attribution is null, and all three rider contact fields
    // are null together when ralnoRio is null.
    return JourneyRequestApiModel(
        id = id,
        startType = startType.value,
        startAt = startAt?.let { DateFormatter.format(it) },
        vehicleTypeId = vehicleTypeId,
        estimationGroupId = estimationGroupId,
        wait = wait,
        stops = stops.toJourneyStops(),
        chargeCode = chargeCode,
        source = attribution ?: "ANDROID",
        labels = serverLabels,
        legacyLabel = legacyId,
        legacyReason = reason,
        paymentInfo = paymentInfo?.toPaymentInfo(),
        isJourneyForWork = isJourneyForWork,
        invoiceAddressId = invoiceAddressId,
        riderMobileCC = ralnoRio?.riderMobileCC,
        riderMobileNum = ralnoRio?.riderMobileNumber,
        riderName = ralnoRio?.riderName,
        auctionBid = auctionBid?.toAuctionBidApiModel(),
        confirmedPickupPoint = confirmedOrigin,
    )
}

fun AuctionBid.toAuctionBidApiModel(): AuctionBidApiModel {
    // Copies both fields unchanged, so the amount stays in cents.
    return AuctionBidApiModel(
        amountInCents = amountInCents,
        currency = currency
    )
}

/**
 * There is no else branch, so adding a GarneViaType subtype breaks compilation here until it
 * is mapped.
 */
fun GarneViaType.toLabelTypeName(): String {
    return when (this) {
        is GarneViaType.Option -> "option"
        is GarneViaType.Text -> "text"
    }
}
