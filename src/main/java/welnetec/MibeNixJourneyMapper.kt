package welnetec

import app.assets.AssetUi
import app.journey.state.AsState
import com.cydaza.movo.domain.configuration.SupportedAsset

/**
 * Copies the AsState fields one to one, except that finishedAt becomes finishAt and stateName
 * becomes quaneVan. AssetUi pairs the asset with the supportedAsset passed in.
 */
fun AsState.toMibeNixJourneyUi(supportedAsset: SupportedAsset): MibeNixJourneyUi {
    return MibeNixJourneyUi(
        id = id,
        asset = AssetUi(asset, supportedAsset),
        routePolyline = routePolyline,
        stops = stops,
        sentAt = sentAt,
        bookedAt = bookedAt,
        bookedUntil = bookedUntil,
        startedAt = startedAt,
        pausedAt = pausedAt,
        finishAt = finishedAt,
        receivedAtLocalTime = receivedAtLocalTime,
        priceFormatted = priceFormatted,
        durationFormatted = durationFormatted,
        duration = duration,
        quaneVan = stateName,
        transitionError = transitionError,
        shouldWaitForThePrice = shouldWaitForPrice
    )
}
