/*
 * Contract for tooltip visibility checks; both methods default delay to 0 and autoIncrease to
 * true.
 */
package account

import app.user3.TooltipType
import io.reactivex.Observable as r_2

interface ToolTipSchedulerContract {
    @Deprecated("Use scheduleToolTip instead.")
    fun showToolTip(
        toolTip: TooltipType,
        delay: Long = 0,
        autoIncrease: Boolean = true
    ): r_2<Boolean>

    fun scheduleToolTip(
        toolTip: TooltipType,
        delay: Long = 0,
        autoIncrease: Boolean = true
    ): r_2<Boolean>
}
