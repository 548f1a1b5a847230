/*
 * Filters a fixed option list against a stream of queries, emitting Empty on the left for an empty
 * query and the query with its matches on the right.
 */
package garnevia.search.view

import com.cydaza.rider.domain.estimate.GarneViaOption
import either.Either
import either.leftOf
import either.rightOf
import java.text.Normalizer
import journey.labels.SearchLabelsResult
import journey.labels.SearchLabelsState
import io.reactivex.Observable

class LabelOptionSearcher(
    private val options: List<GarneViaOption>
) {

    fun searchResults(searchEvents: Observable<String>): Observable<Either<SearchLabelsState, SearchLabelsResult>> {
        // switchMap drops the previous query's inner stream when a new query arrives; each inner
        // stream here is a single emission.
        return searchEvents.switchMap(::filterOptions)
    }

    private fun filterOptions(query: String): Observable<Either<SearchLabelsState, SearchLabelsResult>> {
        return if (query.isEmpty()) {
            Observable.just(SearchLabelsState.Empty.leftOf<SearchLabelsState, SearchLabelsResult>())
        } else {
            // Name and query are both NFD-normalized and compared case-insensitively, so query
            // "cafe" matches name "Café", whose é splits into e plus an accent mark; list order is
            // kept.
            val results = options.filter { option ->
                val translatedName = Normalizer.normalize(option.name, Normalizer.Form.NFD)
                translatedName.contains(Normalizer.normalize(query, Normalizer.Form.NFD), ignoreCase = true)
            }
            Observable.just(SearchLabelsResult(query, results).rightOf<SearchLabelsState, SearchLabelsResult>())
        }
    }
}
