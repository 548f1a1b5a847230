package app.loyalty4

import account.ToolTipSchedulerContract
import app.user3.TooltipType
import app.user3.UserRepository
import app.util.transformObservable
import experiments.ExperimentVariantProvider
import experiments2.OnboardingExperiment
import experiments2.isTreatment
import io.reactivex.rxjava3.core.Single

class ClubTooltipUseCase(
    private val shouldShowTooltip: ToolTipSchedulerContract,
    private val getExperimentVariantUseCase: ExperimentVariantProvider,
    private val userResource: UserRepository
) : ClubTooltipSource {

    override fun execute(): Single<LoyaltyTooltipState> {
        // Scheduler errors count as "don't show", and first() keeps only the first answer, falling
        // back to None if none arrives. A null hasDoneFirstDropOff counts as not done.
        return shouldShowTooltip.scheduleToolTip(
            TooltipType.CydazaClubActionButton,
            autoIncrease = false
        )
            .transformObservable()
            .onErrorReturnItem(false)
            .map { shouldShowClubTooltip ->
                when {
                    // With the experiment active, the tooltip waits for the user's first drop-off
                    shouldShowClubTooltip &&
                            (
                                    !isExperimentEnabled() ||
                                            userResource.getCurrentUserFiltered().hasDoneFirstDropOff == true
                                    )
                    -> LoyaltyTooltipState.TooltipV2
                    else -> LoyaltyTooltipState.None
                }
            }
            .first(LoyaltyTooltipState.None)
    }

    /**
     * Any variant other than treatment counts as disabled, so the tooltip is shown without waiting
     * for a drop-off.
     */
    fun isExperimentEnabled(): Boolean {
        val variant = getExperimentVariantUseCase.getVariant(OnboardingExperiment)
        return variant.isTreatment()
    }

}
