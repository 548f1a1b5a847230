package safety2

import scheduling.SchedulerProvider2

class SosTooltipPresenter(
    private val sosTooltipResource: SosTooltipResource,
    private val threadScheduler: SchedulerProvider2
) : BenefitItemView {

}
