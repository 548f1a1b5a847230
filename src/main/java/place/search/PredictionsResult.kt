/*
 * Holds a point together with a list of suggested locations.
 */
package place.search

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.suggestion.SuggestedLocation

data class PredictionsResult(
    val originalPoint: Point,
    val suggestions: List<SuggestedLocation>
)
