/*
 * Drives the loyalty current-level screen by loading loyalty details and saving the reported
 * progress. It then combines the details with the onboarding flag and the stored progress, maps
 * them to screen content, and moves LoyaltyCurrentLevelScreenState through the private copy
 * helpers at the end of the file. The expected order is that onSectionClicked records the
 * requested section and analytics source and then starts the load. Once content arrives, a view
 * event is tracked and that section is opened once. The three mutable fields hold state between
 * the loading callbacks and the user events, which send analytics and route through the
 * navigators.
 */
package loyalty.currentlevel

import analytics2.AnalyticsTracker
import app.analytics.loyalty.AnalyticsLevel
import app.analytics.loyalty.LoyaltyAnalyticsEvent
import app.analytics.loyalty.LoyaltyNavigator
import app.credit.usecase.CreditOnboarding
import app.disposal.ignore
import app.loyalty.benefits.BenefitEntry
import app.loyalty.benefits.LoyaltyBenefitType
import app.loyalty4.GetLoyaltyDetails
import app.loyalty4.LoyaltyOnboardingFlagSource
import app.loyalty4.LoyaltyProgressEntrySink
import app.loyalty4.LoyaltyProgressSource
import app.presentation.navigation.UrlNavigator
import com.cydaza.rider.domain.loyalty.model.LoyaltyDetails
import com.cydaza.rider.domain.loyalty.model.LoyaltyLevel
import com.cydaza.rider.domain.loyalty.model.LoyaltyProgressEntry
import com.cydaza.rider.presentation.loyalty.principalscreen.model.LoyaltyActivityNavSection
import com.cydaza.rider.presentation.loyalty.principalscreen.model.LoyaltyActivityNavSection.Alliances
import com.cydaza.rider.presentation.loyalty.principalscreen.model.LoyaltyActivityNavSection.Benefits
import com.cydaza.rider.presentation.loyalty.principalscreen.model.LoyaltyActivityNavSection.Challenges
import com.cydaza.rider.presentation.loyalty.principalscreen.model.LoyaltyActivityNavSection.Discount
import com.cydaza.rider.presentation.loyalty.principalscreen.model.LoyaltyActivityNavSection.Partners
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.flow.StateFlow
import logging3.logger
import loyalty4.LoyaltyError
import loyalty.mapping.toCurrentState
import loyalty.mapping.toLevelUi
import loyalty.mapping.toLoyaltyBenefit
import loyalty.nextlevel.FaqBottomSheetState
import io.reactivex.rxkotlin.subscribeBy
import scheduling.SchedulerProvider
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersSingle
import tos.Section
import io.reactivex.Single

class LoyaltyCurrentLevelScreenViewModel(
    initialState: LoyaltyCurrentLevelScreenState = LoyaltyCurrentLevelScreenState(),
    private val getLoyaltyDetails: GetLoyaltyDetails,
    private val shouldShowCurrentLevelOnboarding: LoyaltyOnboardingFlagSource,
    private val shouldShowCreditOnboarding: CreditOnboarding,
    private val getStoredLoyaltyProgress: LoyaltyProgressSource,
    private val storeLoyaltyProgress: LoyaltyProgressEntrySink,
    private val navigator: LoyaltyNavigator,
    private val webNavigator: UrlNavigator,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: SchedulerProvider
) : LoyaltyCurrentLevelViewModel(initialState) {

    /**
     * The section asked for in onSectionClicked, kept until the next successful load opens it and
     * then set back to null.
     */
    private var navSection: LoyaltyActivityNavSection? = null
    /**
     * Filled from each successful details load before mapping, so analytics sent earlier (for
     * example onInfoClicked) can carry null.
     */
    private var currentLevel: LoyaltyLevel? = null
    /**
     * The entry source recorded by onSectionClicked and attached to the view analytics event after
     * each load.
     */
    private var source: LoyaltyAnalyticsEvent.LoyaltySource? = null


    override fun observeUiState(): StateFlow<LoyaltyCurrentLevelScreenState> = stateFlow

    /**
     * The activity finishes itself on back, so there is nothing to do here.
     */
    override fun onBackPressed() = Unit

    /**
     * Returns the first benefit entry of the given type in the loaded content, or null when no
     * entry matches or the list is empty.
     */
    private fun findBenefit(content: LoyaltyCurrentLevelState, type: LoyaltyBenefitType): BenefitEntry? {
        content.benefitsState.entries.forEach {
            if (it.loyaltyBenefitUI == type){
                return it
            }
        }
        return null
    }

    /**
     * Does not reload; it only drops the FAQ bottom sheet state, and onRefresh goes through here
     * too.
     */
    override fun onRetry() {
        updateState { it.keepState() }
    }

    fun openTab(position: Int) {
        navigator.openBenefitsPerLevel(position)
    }

    /**
     * Closes the FAQ sheet, tracks the more-info tap, then hands the URL to the web navigator.
     */
    override fun onLinkClicked(url: String) {
        updateState { it.keepStateForWeb() }
        analyticsService.track(event = LoyaltyAnalyticsEvent.PrincipalScreenLevelsInfoMoreInfoTap)
        webNavigator.openUrl(url = url)
    }

    override fun onRefresh() {
        onRetry()
    }

    /**
     * Unlike onRetry, this refetches everything and shows the loading state first.
     */
    override fun onReload() {
        loadLoyaltyDetails()
    }

    private fun openChallenges() {
        navigator.openEarnPoints()
    }

    /**
     * Tracks the tap with the current level, opens the next-level screen, and hides onboarding so
     * it is not shown again on return.
     */
    override fun onInfoClicked() {
        analyticsService.track(
            event = LoyaltyAnalyticsEvent.PrincipalScreenFutureLevelTap(
                analyticsLevel = currentLevel,
            )
        )
        navigator.goToNextLevel()
        updateState { it.resetContent() }
    }

    /**
     * A failed onboarding query is turned into shouldShow = false with the default credit section,
     * so a failure falls through to navigateBack. The shouldShow flag picks between openRalroLor
     * and that fallback.
     */
    private fun openCreditOnboarding() {
        shouldShowCreditOnboarding.execute()
            .applySchedulersSingle(threadScheduler)
            .onErrorReturn {
                CreditOnboarding.CreditOnboardingParams(
                    serviceType = Section.CreditSection.Default,
                    shouldShow = false,
                )
            }
            .subscribe { creditOnboardingParams ->
                if (creditOnboardingParams.shouldShow) {
                    navigator.openRalroLor(creditOnboardingParams.serviceType)
                } else {
                    navigateBack()
                }
            }
            .ignore()
    }

    private fun navigateBack() {
        navigator.openCreditHistory()
    }

    /**
     * Entries without an action are ignored. Actionable types with no branch here are only logged.
     */
    private fun handleBenefitClick(entry: BenefitEntry) {
        if (entry.hasAction) {
            when (entry.loyaltyBenefitUI) {
                LoyaltyBenefitType.CREDIT -> openCreditOnboarding()
                LoyaltyBenefitType.DISCOUNT -> {
                    navigator.openDiscountList()
                }

                LoyaltyBenefitType.PARTNERSHIPS -> {
                    navigator.openPartnerList()
                }

                LoyaltyBenefitType.ALLIANCES -> {
                    navigator.openPartnersScreen()
                }

                else -> {
                    logger().f("Benefit $entry is interactable but there is no known way to handle it")
                }
            }
        }
    }

    /**
     * Order matters. doOnSuccess sets currentLevel and saves progress before the zip and mapping
     * run, so currentLevel is set when onContentLoaded tracks. An error anywhere in the chain,
     * including either zipped source, ends in onLoadError.
     */
    private fun loadLoyaltyDetails() {
        updateState { it.setLoading() }

        getLoyaltyDetails.execute()
            .doOnSuccess(::saveLoyaltyProgress)
            .flatMap(::combineOnboardingAndProgress)
            .map { info ->
                info.loyaltyDetails.toCurrentState(info.storedProgress, info.shouldShowOnboarding)
            }
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(
                onError = { error -> onLoadError(error = error) },
                onSuccess = { content -> onContentLoaded(content = content) },
            )
            .ignore()
    }

    /**
     * A failed save is swallowed by onErrorComplete, so it never fails the details load. The bound
     * reference is formed right away, so saveProgressEntry is called here. Only blockingAwait runs
     * inside the Completable.
     */
    private fun saveLoyaltyProgress(loyaltyDetails: LoyaltyDetails) {
        currentLevel = loyaltyDetails.currentState.level
        // The sink answers on RxJava 3; the save is awaited inside an RxJava 2 Completable so it
        // runs on this screen's schedulers.
        io.reactivex.Completable.fromAction(storeLoyaltyProgress.saveProgressEntry(
            loyaltyProgressEntry = LoyaltyProgressEntry(loyaltyDetails.progressState.progress,
                loyaltyDetails.currentState.level)
        )::blockingAwait)
            .applySchedulersCompletable(threadScheduler)
            .onErrorComplete()
            .subscribe()
            .ignore()
    }

    /**
     * Waits for both the onboarding flag and the stored progress. An empty Optional for progress
     * becomes null in the info passed to toCurrentState.
     */
    private fun combineOnboardingAndProgress(
        loyaltyDetails: LoyaltyDetails
    ): Single<LoyaltyCurrentLevelInfo> = Single.zip(
        shouldShowCurrentLevelOnboarding.execute(),
        getStoredLoyaltyProgress.execute()
    ) { shouldOnboarding, storedProgress ->
        LoyaltyCurrentLevelInfo(
            loyaltyDetails = loyaltyDetails,
            shouldShowOnboarding = shouldOnboarding,
            storedProgress = storedProgress.getOrNull(),
        )
    }

    /**
     * Only errors of type LoyaltyError reach the analytics event; any other throwable is sent as
     * null. The previous content stays in state.
     */
    private fun onLoadError(error: Throwable) {
        updateState { it.setError() }
        analyticsService.track(LoyaltyAnalyticsEvent.PrincipalScreenError(error as? LoyaltyError))
    }

    // Opens the section requested in onSectionClicked once, after the content has loaded.
    private fun openPendingSection(content: LoyaltyCurrentLevelState){
        // The field is cleared before dispatching, so a later onReload does not open the section
        // again. For benefit sections that are missing from the content, nothing opens.
        navSection?.let {
            navSection = null
            when(it){
                is Benefits -> openTab(it.level.toLevelUi().ordinal)
                Alliances -> findBenefit(
                    content = content,
                    type = LoyaltyBenefitType.ALLIANCES
                )?.run(::handleBenefitClick)
                Partners -> findBenefit(
                    content = content,
                    type = LoyaltyBenefitType.PARTNERSHIPS
                )?.run(::handleBenefitClick)
                Discount -> findBenefit(
                    content = content,
                    type = LoyaltyBenefitType.DISCOUNT
                )?.run(::handleBenefitClick)
                Challenges -> openChallenges()
            }
        }
    }

    private fun onContentLoaded(content: LoyaltyCurrentLevelState) {
        updateState {
            it.withContent(content = content)
        }
        // Uses the level and source set earlier by saveLoyaltyProgress and onSectionClicked.
        analyticsService.track(
            LoyaltyAnalyticsEvent.PrincipalScreenViewEvent(
                analyticsLevel = AnalyticsLevel(currentLevel),
                source = source
                )
        )
        // Runs after the content is stored, so benefit lookups see the freshly loaded entries.
        openPendingSection(state.content)
    }

    /**
     * Stores the section and source before loading, because both are read only after the load
     * succeeds.
     */
    override fun onSectionClicked(source: LoyaltyAnalyticsEvent.LoyaltySource?, section: LoyaltyActivityNavSection?) {
        navSection = section
        this.source = source
        loadLoyaltyDetails()
    }

    /**
     * Tracks before navigating, then hides onboarding in the current content.
     */
    override fun onBenefitClicked(entry: BenefitEntry) {
        analyticsService.track(
            event = LoyaltyAnalyticsEvent.PrincipalScreenTapEvent(
                analyticsLevel = AnalyticsLevel(currentLevel),
                benefit = entry.loyaltyBenefitUI.toLoyaltyBenefit()
            )
        )
        handleBenefitClick(entry)
        updateState { it.clearFaqBottomSheet() }
    }

    /**
     * Tracks the levels-info event, shows the FAQ sheet with the FAQ URL from the currently loaded
     * content while hiding onboarding, then tracks the sheet view.
     */
    override fun onClose() {
        analyticsService.track(
            LoyaltyAnalyticsEvent.PrincipalScreenLevelsInfo(
                analyticsLevel = currentLevel,
                loopScreen = LoyaltyAnalyticsEvent.LoopScreen.CURRENT_LEVEL_SCREEN
            )
        )
        updateState { it.showFaqBottomSheet() }
        analyticsService.track(event = LoyaltyAnalyticsEvent.PrincipalScreenLevelsInfoView)
    }
}

/**
 * Hides onboarding while keeping the status, the rest of the content and any FAQ sheet.
 */
private fun LoyaltyCurrentLevelScreenState.resetContent(): LoyaltyCurrentLevelScreenState {
    return copy(content = content.copy(showOnboarding = false))
}

private fun LoyaltyCurrentLevelScreenState.withContent(
    content: LoyaltyCurrentLevelState,
): LoyaltyCurrentLevelScreenState = copy(
    contentType = LoyaltyCurrentLevelScreenState.ContentType.DATA,
    content = content,
)

/**
 * Only the status changes. The old content and sheet stay, and setLoading does the same.
 */
private fun LoyaltyCurrentLevelScreenState.setError(): LoyaltyCurrentLevelScreenState {
    return copy(contentType = LoyaltyCurrentLevelScreenState.ContentType.ERROR)
}

private fun LoyaltyCurrentLevelScreenState.setLoading(): LoyaltyCurrentLevelScreenState =
    copy(contentType = LoyaltyCurrentLevelScreenState.ContentType.LOADING)

private fun LoyaltyCurrentLevelScreenState.clearFaqBottomSheet(): LoyaltyCurrentLevelScreenState = copy(
    content = content.copy(showOnboarding = false)
)

private fun LoyaltyCurrentLevelScreenState.showFaqBottomSheet(): LoyaltyCurrentLevelScreenState = copy(
    content = content.copy(showOnboarding = false),
    faqBottomSheetState = FaqBottomSheetState(
        faqUrl = content.loyaltyFaqUrl
    )
)

/**
 * Drops the FAQ sheet and leaves the status and content as they are.
 */
private fun LoyaltyCurrentLevelScreenState.keepState(): LoyaltyCurrentLevelScreenState = copy(
    faqBottomSheetState = null,
)

private fun LoyaltyCurrentLevelScreenState.keepStateForWeb(): LoyaltyCurrentLevelScreenState = copy(
    faqBottomSheetState = null,
)
