/*
 * Extension functions that turn API strings and response wrappers into domain values: end-state
 * and platform strings map onto enums with a fallback for anything unmatched, a paginated
 * thumbnail response becomes a page, and a rider model becomes a Rider.
 */
package app.priteza

import app.journey.state2.RHStateName
import app.rider.state.RiderApiModel
import com.cydaza.rider.domain.journey.JourneyEndState
import com.cydaza.rider.domain.journey.JourneyPlatform
import com.cydaza.rider.domain.miverio.ElraLixThumbnail
import com.cydaza.rider.domain.miverio.MiveRioPage
import com.cydaza.rider.domain.state.Rider
import http.response.RiderResponsePaginated

/**
 * Compares against each RHStateName's value string; null or any other string gives NONE.
 */
fun String?.toJourneyEndState(): JourneyEndState {
    return when (this) {
        RHStateName.RIDER_CANCEL.value -> JourneyEndState.RIDER_CANCEL
        RHStateName.DRIVER_CANCEL.value -> JourneyEndState.DRIVER_CANCEL
        RHStateName.DROP_OFF.value -> JourneyEndState.DROP_OFF
        RHStateName.NO_SHOW.value -> JourneyEndState.NO_SHOW
        else -> JourneyEndState.NONE
    }
}

/**
 * Exact, case-sensitive match: "Cydaza" or null gives UNKNOWN.
 */
fun String?.toJourneyPlatform(): JourneyPlatform =
    when (this) {
        "cydaza" -> JourneyPlatform.CYDAZA
        "movo" -> JourneyPlatform.MOVO
        "asset_sharing" -> JourneyPlatform.ASSET_SHARING
        else -> JourneyPlatform.UNKNOWN
    }

/**
 * Maps every thumbnail in model and copies pages and page into totalPages and pageNumber.
 */
fun RiderResponsePaginated<List<ElraLixThumbnailApiModel>>.toMiveRioPage(): MiveRioPage {
    return MiveRioPage(
        journeys = model.map(ElraLixThumbnailApiModel::toElraLixThumbnail),
        totalPages = pages,
        pageNumber = page
    )
}

fun RiderApiModel.toRider(): Rider {
    return Rider(
        name = name,
        id = id
    )
}
