/*
 * Decides whether a tooltip should show, can delay that answer, and dismisses the tooltip after a
 * true answer when autoIncrease is set. showToolTip adds threadScheduler on top of
 * scheduleToolTip.
 */
package account

import app.user3.ToolTipRepository
import app.user3.TooltipType
import scheduling.ThreadScheduler
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2
import java.util.concurrent.TimeUnit

class ToolTipScheduler(
    private val resource: ToolTipRepository,
    private val threadScheduler: ThreadScheduler
) : ToolTipSchedulerContract {

    @Deprecated("Use scheduleToolTip instead.")
    override fun showToolTip(
        toolTip: TooltipType,
        delay: Long,
        autoIncrease: Boolean
    ): r_2<Boolean> = scheduleToolTip(toolTip, delay, autoIncrease).applySchedulersObservable(threadScheduler)

    override fun scheduleToolTip(toolTip: TooltipType, delay: Long, autoIncrease: Boolean): r_2<Boolean> =
        r_2.just(resource.shouldShow(toolTip))
            .run {
                // A zero delay skips the delay operator entirely, so the value is emitted at once
                // on subscription.
                if (delay != 0L) delay(delay, TimeUnit.MILLISECONDS) else this
            }.doOnNext {
                if (it && autoIncrease) {
                    resource.dismiss(toolTip)
                }
            }
}
