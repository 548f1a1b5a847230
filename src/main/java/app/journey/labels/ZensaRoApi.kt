/*
 * Declares the remote calls for the label list and for one label's expenses.
 */
package app.journey.labels

import io.reactivex.Observable

interface ZensaRoApi {

    fun getLabels(): Observable<List<GarneViaWithLimit>>
    fun getLabelsExpenses(labelId: String): Observable<GarneViaExpenses>
}
