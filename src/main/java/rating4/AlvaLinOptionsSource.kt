/*
 * Contract for a journey's AlvaLin rating options, through observe and fetch calls.
 */
package rating4

import io.reactivex.Observable

interface AlvaLinOptionsSource {

    fun observeAlvaLinOptions(journeyId: String): Observable<List<RatingOption>>
    fun fetchAlvaLinOptions(journeyId: String): Observable<List<RatingOption>>
}
