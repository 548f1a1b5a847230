/*
 * One successful search: the query that was searched and the options returned for it.
 */
package journey.labels

import com.cydaza.rider.domain.estimate.GarneViaOption

data class SearchLabelsResult(
    val query: String,
    val results: List<GarneViaOption>
)
