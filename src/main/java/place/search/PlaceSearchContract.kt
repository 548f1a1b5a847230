/*
 * Turns a stream of search inputs into a stream of failures or suggestions.
 */
package place.search

import either.Either
import io.reactivex.Observable as r_2

interface PlaceSearchContract {

    fun transform(searchEvents: r_2<SearchData>): r_2<Either<PlaceSearchFailure, PlaceSearchSuggestions>>
}
