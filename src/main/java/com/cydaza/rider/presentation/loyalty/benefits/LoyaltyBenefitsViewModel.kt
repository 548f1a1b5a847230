/*
 * Loads the benefits for every loyalty level, turns them into screen state, and reports screen and
 * tap analytics. onOpened is the entry point: it tracks the view and starts the load. A successful
 * load replaces the whole state, while a failure becomes a one-off Error event. Level taps only
 * send analytics and do not change state.
 */
package com.cydaza.rider.presentation.loyalty.benefits

import app.analytics.loyalty.AnalyticsLevel
import app.analytics.loyalty.LoyaltyAnalyticsEvent
import disposal.ignore
import app.loyalty.benefits.BenefitLevel
import app.loyalty4.LevelsBenefitsSource
import app.mvi.BaseViewModel2
import app.strings.StringProvider
import io.reactivex.rxkotlin.subscribeBy
import analytics2.AnalyticsTracker
import loyalty.benefits.BenefitsPerLevelState
import loyalty.mapping.toBenefitsPerLevel
import loyalty.mapping.toLoyaltyLevel
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle

class LoyaltyBenefitsViewModel(
    private val getLevelsBenefits: LevelsBenefitsSource,
    private val resourcesProvider: StringProvider,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: SchedulerProvider2,
) : BaseViewModel2<BenefitsPerLevelState, BenefitsEvent>(BenefitsPerLevelState()) {

    /**
     * The initial tab index and string provider go into the mapping. Errors from the source and
     * from the mapping both reach onLoadError, because subscribeBy takes the error handler first
     * and the success handler second.
     */
    fun loadBenefits(initialTabIndex: Int) =
        getLevelsBenefits.execute()
            .map { it.toBenefitsPerLevel(initialTabIndex, resourcesProvider) }
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(this::onLoadError, this::onLoadSuccess)
            .ignore()

    private fun onLoadError(error: Throwable) =
        emitEvent(BenefitsEvent.Error)

    private fun onLoadSuccess(benefits: BenefitsPerLevelState) =
        updateState { benefits }

    fun onOpened(initialTabIndex: Int) {
        analyticsService.track(LoyaltyAnalyticsEvent.LoyaltyBenefitsPerLevelView)
        loadBenefits(initialTabIndex)
    }

    fun onCloseClicked() {
        emitEvent(BenefitsEvent.Close)
    }

    /**
     * Converts the tapped level to an analytics level and records it. Tab selection itself is not
     * stored here.
     */
    fun onLevelClicked(loyaltyLevelUI: BenefitLevel) {
        analyticsService.track(LoyaltyAnalyticsEvent.LoyaltyBenefitsTap(AnalyticsLevel(loyaltyLevelUI.toLoyaltyLevel())))
    }
}
