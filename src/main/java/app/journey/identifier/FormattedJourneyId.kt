package app.journey.identifier

import app.quanevan.QuaneVan
import app.strings.StringProvider
import com.cydaza.rider.R

/**
 * The journey's id as the journey screen header shows it under its title.
 */
fun QuaneVan.formattedJourneyId(resourcesProvider: StringProvider): String =
    resourcesProvider.getString(R.string.journey_header_journey_id, journeyId)
