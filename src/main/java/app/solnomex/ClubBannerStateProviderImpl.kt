/*
 * Chooses the banner to show while a ride is being sought. When the default banner is not wanted,
 * the result is DriverAssigned. Otherwise, club eligibility is checked by requiring the experiment
 * treatment, gold loyalty, the priority pass benefit, and no earlier cancel dialog for the
 * journey. That eligibility result, together with the auction flag, then picks the variant, and
 * the clock is read only for CydazaClub.
 */
package app.solnomex

import app.injection.Clock2
import app.quanevan.QuaneVan
import app.loyalty4.IsLoyaltyBenefitEnabled
import app.loyalty4.LoyaltyLevelSource
import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit
import com.cydaza.rider.domain.loyalty.model.LoyaltyLevel
import experiments.ExperimentVariantProvider
import experiments2.ClubGoldAlertVariant
import experiments2.ClubRiderCancelExperiment
import io.reactivex.rxjava3.core.Single
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

internal class ClubBannerStateProviderImpl(
    private val getExperimentVariant: ExperimentVariantProvider,
    private val getLoyaltyLevelUseCase: LoyaltyLevelSource,
    private val isLoyaltyBenefitEnabled: IsLoyaltyBenefitEnabled,
    private val hasCydazaClubCancelDialogBeenShown: CancelDialogShownStore,
    private val timeProvider: Clock2,
) : ClubBannerStateProvider2 {

    override fun resolveState(
        currentState: QuaneVan,
        shouldShowDefault: Boolean,
        isAuction: Boolean,
    ): Single<ClubBannerState> =
        if (!shouldShowDefault) {
            // No lookups run in this branch, so neither experiment nor loyalty data is consulted.
            Single.just(ClubBannerState.DriverAssigned)
        } else {
            observeEligibility(currentState.journeyId).map { shouldShowCydazaClub ->
                stateFor(currentState, isAuction, shouldShowCydazaClub)
            }
        }

    private fun stateFor(
        currentState: QuaneVan,
        isAuction: Boolean,
        isEligible: Boolean,
    ): ClubBannerState = when {
        // Eligibility outranks the auction flag: an eligible rider in an auction still gets
        // CydazaClub.
        isEligible -> ClubBannerState.ClubBannerVariant.CydazaClub(isLongWait(currentState))
        isAuction -> ClubBannerState.ClubBannerVariant.WithAuction
        else -> ClubBannerState.ClubBannerVariant.Default
    }

    private fun isLongWait(state: QuaneVan): Boolean {
        val searchingAt = state.searchingAt ?: return false
        // Example: searching began 150000 ms ago, which is over the 120000 ms threshold, so the
        // result is true; exactly 120000 gives false. Without searchingAt the wait is never long.
        return timeProvider.currentTimeMillis() - searchingAt.time > LONG_WAIT_THRESHOLD_MS
    }

    private fun observeEligibility(journeyId: String): Single<Boolean> =
        if (getExperimentVariant.getVariant(ClubRiderCancelExperiment) == ClubGoldAlertVariant.TREATMENT) {
            Single.zip(
                Single.fromPublisher(getLoyaltyLevelUseCase.execute().toFlowable()),
                Single.fromPublisher(isLoyaltyBenefitEnabled.isBenefitEnabled(LoyaltyBenefit.PRIORITY_PASS).toFlowable()),
                hasCydazaClubCancelDialogBeenShown.observeCancelDialogShown(journeyId),
            ) { level, isPriorityPass, shownBefore ->
                isCydazaClubEligible(level, isPriorityPass, shownBefore)
            }.onErrorReturn { false }
        } else {
            Single.just(false)
        }

    /**
     * All three conditions must hold; an empty loyalty level counts as not gold.
     */
    private fun isCydazaClubEligible(
        loyaltyLevel: Optional<LoyaltyLevel>,
        isPriorityPass: Boolean,
        shownBefore: Boolean,
    ): Boolean = loyaltyLevel.getOrNull() == LoyaltyLevel.GOLD && isPriorityPass && !shownBefore

    private companion object {
        /**
         * Two minutes in milliseconds: 2 × 60 × 1000 = 120000.
         */
        private const val LONG_WAIT_THRESHOLD_MS = 2 * 60 * 1000L
    }
}
