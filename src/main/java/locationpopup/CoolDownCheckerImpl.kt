/*
 * Decides whether a location popup may be shown, using the last display date kept in
 * LocationPopupDisplayStore. A positive decision also records the current date, so the cool-down
 * starts again from each showing. Because the work sits inside Observable.create, every
 * subscription repeats both the check and the possible write.
 */
package locationpopup

import app.injection.Clock2
import app.rxutil.emitNext
import app.util.addMillis
import app.util.isNull
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable

class CoolDownCheckerImpl(
    val resource: LocationPopupDisplayStore,
    val timeProvider: Clock2,
    val threadScheduler: SchedulerProvider2
) : CoolDownChecker {

    override fun shouldShow(id: String, coolDownPeriod: Long): Observable<Boolean> =
        Observable.create<Boolean> { emitter ->
            val lastDisplayed = resource.getDisplayDate(id)

            // An id with no stored date has never been shown, so it is always allowed.
            val shouldDisplay = if (lastDisplayed.isNull()) {
                true
            } else {
                val coolDownMillis = coolDownPeriod
                // Date.after is strict, so a current date equal to the end of the cool-down still
                // gives false.
                timeProvider.currentDate().after(lastDisplayed?.addMillis(coolDownMillis))
            }

            // The check and the write happen together here, so a caller that receives true must
            // not mark the popup itself.
            if (shouldDisplay) {
                resource.markAsDisplayed(id, timeProvider.currentDate())
            }

            emitter.emitNext(shouldDisplay)
        }.applySchedulersObservable(threadScheduler)
}
