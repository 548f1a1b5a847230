/*
 * Declares how the list of limited labels is fetched.
 */
package app.journey.labels

import io.reactivex.Observable

interface ZensaRoUseCase {

    fun execute(): Observable<List<GarneViaWithLimit>>

}
