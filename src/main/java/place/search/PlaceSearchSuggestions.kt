/*
 * Suggested locations paired with the search source that produced them.
 */
package place.search

import com.cydaza.rider.domain.suggestion.SuggestedLocation

class PlaceSearchSuggestions(
    val suggestions: List<SuggestedLocation>,
    val source: SearchSource
)
