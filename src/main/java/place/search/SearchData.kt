/*
 * One search input: seeMoreResults defaults to false and the origin point may be null.
 */
package place.search

import com.cydaza.rider.domain.deviceposition.model.Point

data class SearchData(
    val searchQuery: String,
    val searchSource: SearchSource,
    val originPoint: Point?,
    val seeMoreResults: Boolean = false
)
