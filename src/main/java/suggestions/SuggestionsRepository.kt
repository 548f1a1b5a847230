/*
 * Fetches place predictions by position, or suggestions for a text query, from
 * SuggestionsApiDefinition. Each reply's suggestion list is mapped to domain SuggestedLocations.
 * Both paths convert an optional Point to Coordinates and share the same list mapping, so a null
 * list becomes an empty list.
 */
package suggestions

import com.cydaza.rider.data.suggestion.SuggestionsApiDefinition
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.suggestion.SuggestedLocation
import place.search.SuggestionsApi
import io.reactivex.Observable as r_2

class SuggestionsRepository(private val suggestionsRequest: SuggestionsApiDefinition) : SuggestionsApi {

    override fun fetchPredictions(
        point: Point?,
        addressNumberEnabled: Boolean
    ): r_2<List<SuggestedLocation>> {
        // A null point is sent as null, not replaced by a default position.
        return suggestionsRequest.getPredictions(point?.toLocationDto())
            .map { it.model.suggestions?.toSuggestedLocations(addressNumberEnabled) ?: emptyList() }
    }

    override fun fetchSuggestions(
        point: Point?,
        query: String,
        addressNumberEnabled: Boolean,
        moreResults: Boolean
    ): r_2<List<SuggestedLocation>> {
        // moreResults goes to the request unchanged; the reply is mapped as in fetchPredictions.
        return suggestionsRequest.getSuggestions(query, point?.toLocationDto(), moreResults)
            .map { it.model.suggestions?.toSuggestedLocations(addressNumberEnabled) ?: emptyList() }
    }

    /**
     * Member extension, usable only inside this repository; maps the items one to one, keeping
     * their order.
     */
    fun List<SuggestionApiModel>.toSuggestedLocations(
        addressNumberEnabled: Boolean
    ): List<SuggestedLocation> = map { it.toSuggestedLocation(addressNumberEnabled) }
}
