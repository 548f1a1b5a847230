package place.search

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.suggestion.SuggestedLocation
import io.reactivex.Observable

/**
 * The suggestions service: places near a point, and places matching a typed query.
 */
interface SuggestionsApi {

    fun fetchPredictions(point: Point?, addressNumberEnabled: Boolean): Observable<List<SuggestedLocation>>

    fun fetchSuggestions(
        point: Point?,
        query: String,
        addressNumberEnabled: Boolean,
        moreResults: Boolean
    ): Observable<List<SuggestedLocation>>
}
