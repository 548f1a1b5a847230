/*
 * Contract for observing the MibeNix rating options of a journey.
 */
package rating4

import io.reactivex.Observable

interface MibeNixOptionsSource {
    fun observeMibeNixOptions(journeyId: String): Observable<List<RatingOption>>
}
