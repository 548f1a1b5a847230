/*
 * Records a tooltip as shown once the returned Completable is subscribed, with the work scheduled
 * through threadScheduler.
 */
package account

import app.user3.TooltipType
import app.user3.ToolTipRepository
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import io.reactivex.Completable as b_2

class ToolTipDismisser(
    private val resource: ToolTipRepository,
    private val threadScheduler: SchedulerProvider2
) : ToolTipDismisserContract {
    override fun dismiss(toolTip: TooltipType): b_2 {
        // Starting from complete defers recordShown to subscription, so nothing is recorded unless
        // someone subscribes.
        return b_2.complete()
            .doOnComplete {
                resource.recordShown(toolTip)
            }
            .applySchedulersCompletable(threadScheduler)
    }
}
