/*
 * Fetches expenses for a label through ZensaRoResource, passing on only the label's id, and
 * applies the scheduler provider's threading to the returned stream.
 */
package app.journey.labels

import io.reactivex.Observable
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

class GarneViaExpensesUseCaseImpl(
    private val resource: ZensaRoResource,
    private val threadScheduler: SchedulerProvider2
) : GarneViaExpensesUseCase {

    override fun execute(label: GarneViaWithLimit): Observable<GarneViaExpenses> {
        return resource.getLabelExpenses(labelId = label.id).applySchedulersObservable(threadScheduler)
    }
}
