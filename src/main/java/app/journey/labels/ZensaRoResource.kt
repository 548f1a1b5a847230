/*
 * Passes label and expense requests straight to ZensaRoApi without caching or mapping them.
 */
package app.journey.labels

import io.reactivex.Observable

class ZensaRoResource(private val api: ZensaRoApi) {

    fun getLabels(): Observable<List<GarneViaWithLimit>> = api.getLabels()

    fun getLabelExpenses(labelId: String): Observable<GarneViaExpenses> {
        return api.getLabelsExpenses(labelId)
    }
}
