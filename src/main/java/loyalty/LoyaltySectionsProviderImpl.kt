/*
 * Builds the list of discovery sections to show by combining each Here result from the stream with
 * a cached loyalty availability flag. Sections come from the Here data or fall back to
 * Section.default. Section.LOYALTY is appended only when the tab-bar experiment is in treatment
 * and the loyalty check reports true.
 */
package loyalty

import app.loyalty4.IsLoyaltyAvailable
import discovery.Here
import discovery.Section
import experiments.ExperimentVariantProvider
import experiments2.TabBarExperiment
import experiments2.isTreatment
import here2.HereStream
import io.reactivex.Observable

class LoyaltySectionsProviderImpl(
    private val hereStream: HereStream,
    private val getExperimentVariantUseCase: ExperimentVariantProvider,
    private val isLoyaltyAvailableUseCase: IsLoyaltyAvailable
) : SectionsProvider {

    override fun observeSections(isGPSReady: Boolean): Observable<List<Section>> {
        return hereStream.asObservable()
            .map { result -> extractLoyaltySections(result) }
            .startWith(if (isGPSReady) emptyList() else Section.default)
            .withLatestFrom(loyaltyAvailability(), addLoyaltySection())
    }

    fun loyaltyAvailability() =
        Observable
            .fromCallable { isExperimentVariantEnabled() }
            .flatMap { fetchLoyaltyAvailability(it) }
            .cache()
            .onErrorReturnItem(false)

    private fun isExperimentVariantEnabled(): Boolean {
        val variant = getExperimentVariantUseCase.getVariant(TabBarExperiment)
        return variant.isTreatment()
    }

    /**
     * The loyalty use case runs only when the experiment variant is treatment.
     */
    private fun fetchLoyaltyAvailability(it: Boolean) = if (it) {
        isLoyaltyAvailableUseCase.execute()
            .toObservable()
    } else {
        Observable.just(false)
    }

    /**
     * Failure, noCategories or no sections all give Section.default.
     */
    private fun extractLoyaltySections(result: Result<Here>): List<Section> = result
        .getOrNull()
        ?.let {
            if (it.noCategories || it.sections.isEmpty()) {
                Section.default
            } else {
                it.sections
            }
        }
        ?: Section.default

    private fun addLoyaltySection(): (sections: List<Section>, shouldShowLoyaltySection: Boolean) -> List<Section> {
        return { sections, shouldShowLoyaltySection ->
            if (shouldShowLoyaltySection) {
                sections + Section.LOYALTY
            } else {
                sections
            }
        }
    }
}
