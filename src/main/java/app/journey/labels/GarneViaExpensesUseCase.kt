/*
 * Declares how the expense periods of a limited label are fetched.
 */
package app.journey.labels

import io.reactivex.Observable

interface GarneViaExpensesUseCase {

    fun execute(label: GarneViaWithLimit): Observable<GarneViaExpenses>

}
