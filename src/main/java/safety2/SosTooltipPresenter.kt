/*
 * SOS tooltip presenter built from a tooltip resource and a thread scheduler.
 */
package safety2

import safety.SosTooltip
import scheduling.SchedulerProvider2

class SosTooltipPresenter(
    private val sosTooltipResource: SosTooltipResource,
    private val threadScheduler: SchedulerProvider2
) : SosTooltip {

}
