/*
 * Implements the next-level loyalty view model with RxJava work feeding a state flow. Loading zips
 * stored progress, loyalty details and the onboarding flag, maps them to a LoyaltyNextLevelState
 * and moves the screen from LOADING to DATA or ERROR; the same pass records upcomingLevel and
 * currentLevel, which later analytics events read. Tapping an extra challenge shows an empty
 * details state, fetches the challenge and then fills or clears that state, emitting an error
 * event on failure. Other taps send an analytics event and then navigate or open and close the FAQ
 * bottom sheet.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel

import analytics2.AnalyticsTracker
import loyalty.challenges.ChallengeAction as ChallengeAction2
import loyalty.challenges.ChallengeContentState
import loyalty.challenges.ChallengeDetailsState
import challengedetails.toViewState
import com.cydaza.rider.domain.loyalty.model.ChallengeDetails
import com.cydaza.rider.domain.loyalty.model.LoyaltyDetails
import com.cydaza.rider.domain.loyalty.model.LoyaltyLevel
import com.cydaza.rider.domain.loyalty.model.LoyaltyProgressEntry
import disposal.addTo
import disposal.ignore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import app.analytics.loyalty.AnalyticsLevel
import app.analytics.loyalty.LoyaltyAnalyticsEvent
import app.analytics.loyalty.LoyaltyNavigator
import app.loyalty.benefits.BenefitLevel
import loyalty.mapping.toNextLevelScreen
import loyalty.nextlevel.AwardedActionState
import loyalty.nextlevel.ExtraChallengeState
import loyalty.nextlevel.FaqBottomSheetState
import loyalty.nextlevel.LoyaltyNextLevelInfo
import io.reactivex.Single
import app.strings.StringProvider
import io.reactivex.rxkotlin.subscribeBy
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle
import app.loyalty4.ChallengeDetailsRepository
import app.loyalty4.GetLoyaltyDetails
import app.loyalty4.LoyaltyProgressSource
import app.loyalty4.NextLevelOnboardingSeenSource
import app.presentation.navigation.UrlNavigator
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

class NextLevelViewModelImpl(
    initialState: LoyaltyNextLevelScreenState = LoyaltyNextLevelScreenState(),
    private val getLoyaltyDetails: GetLoyaltyDetails,
    private val getStoredLoyaltyProgress: LoyaltyProgressSource,
    private val getChallengeDetails: ChallengeDetailsRepository,
    private val shouldShowNextLevelOnboarding: NextLevelOnboardingSeenSource,
    private val analyticsService: AnalyticsTracker,
    private val navigator: LoyaltyNavigator,
    private val webNavigator: UrlNavigator,
    private val resourcesProvider: StringProvider,
    private val threadScheduler: SchedulerProvider2
) : NextLevelViewModel(initialState) {

    /**
     * Exposes the base class's stateFlow and eventFlow under the names the abstract contract
     * requires.
     */
    override val state3: StateFlow<LoyaltyNextLevelScreenState> = stateFlow

    override val events: Flow<ChallengesDetailsState> = eventFlow
    /**
     * Both stay null until combineLoyaltyData first runs during a load, so analytics sent earlier
     * carry a null level.
     */
    var upcomingLevel: LoyaltyLevel? = null
    var currentLevel: LoyaltyLevel? = null

    override fun onAwardedActionClick(awardedAction: AwardedActionState) {
        analyticsService.track(
            LoyaltyAnalyticsEvent.LoyaltyAwardedActionOrderTap(
                awardedAction.trackingId,
                AnalyticsLevel(upcomingLevel)
            )
        )
        navigator.openUri(awardedAction.deepLink)
    }

    override fun onChallengeActionClick(challengeId: String, actionState: ChallengeAction2) {
        analyticsService.track(
            LoyaltyAnalyticsEvent.LoyaltyExtraChallengeActionTap(
                challengeId,
                actionState.actionId,
                AnalyticsLevel(upcomingLevel)
            )
        )
        // Clears any open challenge details before leaving the screen for the action's deep link.
        updateState { it.resetToCurrentState() }
        navigator.openUri(actionState.deepLink)
    }

    override fun resetState() {
        updateState { it.resetToCurrentStateOnClick() }
    }

    override fun onExtraChallengeClick(extraChallenge: ExtraChallengeState) {
        analyticsService.track(
            LoyaltyAnalyticsEvent.LoyaltyExtraChallengeTap(
                extraChallenge.id,
                AnalyticsLevel(upcomingLevel)
            )
        )
        // Shows an empty details state straight away; loadChallengeDetails later fills it in or
        // clears it.
        updateState { it.withEmptyExtraChallenge() }
        loadChallengeDetails(extraChallenge.id)
    }

    override fun onContinueClick() {
        // Sends the levels-info tap with the current level rather than the upcoming one, opens the
        // FAQ bottom sheet by setting its state, then logs the sheet's view.
        analyticsService.track(
            LoyaltyAnalyticsEvent.PrincipalScreenLevelsInfo(
                currentLevel,
                LoyaltyAnalyticsEvent.LoopScreen.NEXT_LEVEL_SCREEN
            )
        )
        updateState { it.withFaqUrl() }

        analyticsService.track(LoyaltyAnalyticsEvent.PrincipalScreenLevelsInfoView)
    }

    override fun clearSelection() {
        updateState { it.copyState() }
    }

    override fun onFaqClick(url: String) {
        // Closes the FAQ sheet before tracking the tap and opening the url through webNavigator.
        updateState { it.copyStateAfterFaq() }
        analyticsService.track(LoyaltyAnalyticsEvent.PrincipalScreenLevelsInfoMoreInfoTap)
        webNavigator.openUrl(url = url)
    }

    override fun onCloseClick() {
        clearSelection()
    }

    override fun onLoyaltyLevelClick(loyaltyLevelUI: BenefitLevel) {
        analyticsService.track(LoyaltyAnalyticsEvent.PrincipalScreenBenefits(AnalyticsLevel(upcomingLevel)))
        // Opens the benefits list at the index of the tapped level, which may differ from the
        // upcoming level used for analytics.
        navigator.openBenefitsPerLevel(loyaltyLevelUI.levelToIndex())
    }

    override fun onHelpClick() {
        navigator.openCorporateLinkAccount()
    }

    override fun onRetryLoad() {
        // Since withErrorState leaves content as it was, this reuses the tab of the last loaded
        // content, or whatever tab the initial content holds if no load has succeeded.
        loadNextLevelData(currentState.content.initialTab)
    }

    override fun onTabSelected(tab: LoyaltyNextLevelState.NextLevelTab) {
        // Only reports the tab change; the selected tab is not written to state.
        analyticsService.track(
            LoyaltyAnalyticsEvent.FutureLevelScreenTapEvent(upcomingLevel, tab.tabToAnalyticsTab())
        )
    }

    override fun loadNextLevel(initialTab: LoyaltyNextLevelState.NextLevelTab) {
        loadNextLevelData(initialTab)
    }

    override fun onLevelInfoClick() {
        analyticsService.track(LoyaltyAnalyticsEvent.PrincipalScreenBenefits(AnalyticsLevel(upcomingLevel)))
        // Unlike onLoyaltyLevelClick, the index comes from the next level held in the loaded
        // content rather than from a tapped level.
        navigator.openBenefitsPerLevel(currentState.content.nextLevel.levelToIndex())
    }

    private fun loadChallengeDetails(challengeId: String) {
        // Captured when the request starts, so the success handler builds on this value and not on
        // the state at completion; onExtraChallengeClick requests an empty ChallengeDetailsState
        // just before this call.
        val challengeDetailsState =
            currentState.challengeDetailsViewState

        getChallengeDetails.fetchChallenge(challengeId)
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(onChallengeError(challengeId), onChallengeDetailsLoaded(challengeId, challengeDetailsState))
            .addTo(store)
    }

    /**
     * On failure the details state is cleared and a ChallengesDetailsError event is emitted for
     * the view to react to.
     */
    private fun onChallengeError(challengeId: String): (Throwable) -> Unit = { throwable ->
        analyticsService.track(LoyaltyAnalyticsEvent.LoyaltyExtraChallengeTapError(challengeId))
        updateState { it.resetToCurrentStateOnError() }
        emitEvent(ChallengesDetailsState.ChallengesDetailsError)
    }

    /**
     * If the captured state was null, the safe call keeps challengeDetailsViewState null, so
     * details only appear when a state existed at request time; the analytics event lists the ids
     * of every action in the loaded challenge.
     */
    private fun onChallengeDetailsLoaded(
        challengeId: String,
        challengeDetailsState: ChallengeDetailsState?
    ): (ChallengeDetails) -> Unit = { challengeDetails ->
        updateState { it.withChallengeDetails(challengeDetailsState, challengeDetails) }
        analyticsService.track(
            LoyaltyAnalyticsEvent.LoyaltyExtraChallengeDetailsView(
                challengeId,
                challengeDetails.actions.map { it.id },
                AnalyticsLevel(upcomingLevel)
            )
        )
    }

    private fun loadNextLevelData(selectedTab: LoyaltyNextLevelState.NextLevelTab) {
        // Switches to LOADING first, so a retry after ERROR shows progress while the three sources
        // run.
        updateState { it.withLoadingState() }
        val loyaltyProgressSingle: Single<Optional<LoyaltyProgressEntry>> =
            getStoredLoyaltyProgress.execute()
        val loyaltyDetailsSingle: Single<LoyaltyDetails> =
            getLoyaltyDetails.execute()
        // fromCallable defers the onboarding query to subscription time, and blockingGet holds the
        // subscribing thread until it yields a Boolean.
        val shouldShowOnboardingSingle: Single<Boolean> = Single.fromCallable { shouldShowNextLevelOnboarding.execute().blockingGet() }

        // zip waits for all three results; if any source fails, the whole chain fails and
        // onLoadError sets ERROR. The combined data then goes through toNextLevelScreen with the
        // chosen tab.
        val nextLevelSingle = Single.zip(
            loyaltyProgressSingle,
            loyaltyDetailsSingle,
            shouldShowOnboardingSingle
        ) { storedProgress: Optional<LoyaltyProgressEntry>, loyaltyDetails: LoyaltyDetails, shouldShowOnboarding: Boolean ->
            combineLoyaltyData(storedProgress, loyaltyDetails, shouldShowOnboarding)
        }.map { buildNextLevelState(selectedTab, it) }
        nextLevelSingle.applySchedulersSingle(threadScheduler)
            .subscribeBy(onError = this::onLoadError, onSuccess = this::onLoadSuccess)
            .addTo(store)
    }

    private fun buildNextLevelState(
        selectedTab: LoyaltyNextLevelState.NextLevelTab,
        loyaltyNextLevelInfo: LoyaltyNextLevelInfo
    ): LoyaltyNextLevelState = loyaltyNextLevelInfo.loyaltyDetails.toNextLevelScreen(
        loyaltyNextLevelInfo.storedProgress,
        resourcesProvider,
        selectedTab,
        loyaltyNextLevelInfo.shouldShowOnboarding
    )

    private fun combineLoyaltyData(
        storedProgress: Optional<LoyaltyProgressEntry>,
        loyaltyDetails: LoyaltyDetails,
        shouldShowOnboarding: Boolean
    ): LoyaltyNextLevelInfo {
        // Stores both levels for later analytics calls each time a load combines data.
        upcomingLevel = loyaltyDetails.upcomingState.level
        currentLevel = loyaltyDetails.currentState.level
        // An empty Optional becomes null, meaning no stored progress is passed on.
        val actualProgress = storedProgress.getOrNull()

        return LoyaltyNextLevelInfo(loyaltyDetails, actualProgress, shouldShowOnboarding)
    }

    /**
     * Only contentType changes, so content from an earlier successful load is kept.
     */
    private fun onLoadError(throwable: Throwable) = updateState { it.withErrorState() }

    private fun onLoadSuccess(nextLevel: LoyaltyNextLevelState) {
        updateState { it.withDataState(nextLevel) }
        // The view event is sent after the state update, using the upcomingLevel recorded during
        // combineLoyaltyData.
        analyticsService.track(LoyaltyAnalyticsEvent.FutureLevelScreenViewEvent(upcomingLevel))
    }

    // region states
    private fun LoyaltyNextLevelScreenState.withErrorState(): LoyaltyNextLevelScreenState =
        copy(contentType = LoyaltyNextLevelScreenState.ContentType.ERROR)

    private fun LoyaltyNextLevelScreenState.withDataState(nextLevel: LoyaltyNextLevelState): LoyaltyNextLevelScreenState =
        copy(
            contentType = LoyaltyNextLevelScreenState.ContentType.DATA,
            content = nextLevel
        )

    /**
     * These helpers build from currentState rather than from the receiver, so they ignore the
     * state passed in by updateState.
     */
    private fun LoyaltyNextLevelScreenState.resetToCurrentState(): LoyaltyNextLevelScreenState {
        return currentState.copy(challengeDetailsViewState = null)
    }

    private fun LoyaltyNextLevelScreenState.resetToCurrentStateOnClick(): LoyaltyNextLevelScreenState {
        return currentState.copy(challengeDetailsViewState = null)
    }

    private fun LoyaltyNextLevelScreenState.resetToCurrentStateOnError(): LoyaltyNextLevelScreenState {
        return currentState.copy(challengeDetailsViewState = null)
    }

    private fun LoyaltyNextLevelScreenState.withEmptyExtraChallenge(): LoyaltyNextLevelScreenState {
        return currentState.copy(
            challengeDetailsViewState = ChallengeDetailsState()
        )
    }

    private fun LoyaltyNextLevelScreenState.withFaqUrl(): LoyaltyNextLevelScreenState {
        // Unlike the reset helpers, this copies the receiver and takes the url from its loaded
        // content.
        return copy(
            faqBottomSheetState = FaqBottomSheetState(content.loyaltyFaqUrl)
        )
    }

    private fun LoyaltyNextLevelScreenState.copyState(): LoyaltyNextLevelScreenState {
        return copy(
            faqBottomSheetState = null
        )
    }

    private fun LoyaltyNextLevelScreenState.copyStateAfterFaq(): LoyaltyNextLevelScreenState {
        return copy(
            faqBottomSheetState = null
        )
    }

    private fun BenefitLevel.levelToIndex(): Int {
        // Maps a level to its position in the benefits list, e.g. SILVER gives 1; any other level,
        // such as UNKNOWN, falls back to 0, the same index as BRONZE.
        return when (this) {
            BenefitLevel.BRONZE -> 0
            BenefitLevel.SILVER -> 1
            BenefitLevel.GOLD -> 2
            else -> 0
        }
    }

    private fun LoyaltyNextLevelState.NextLevelTab.tabToAnalyticsTab(): LoyaltyAnalyticsEvent.FutureLevelScreenTapEvent.FutureLevelSection =
        when (this) {
            LoyaltyNextLevelState.NextLevelTab.BENEFITS -> LoyaltyAnalyticsEvent.FutureLevelScreenTapEvent.FutureLevelSection.BENEFITS
            LoyaltyNextLevelState.NextLevelTab.EARN_POINTS -> LoyaltyAnalyticsEvent.FutureLevelScreenTapEvent.FutureLevelSection.EARN_POINTS
        }

    private fun LoyaltyNextLevelScreenState.withLoadingState(): LoyaltyNextLevelScreenState {
        return copy(contentType = LoyaltyNextLevelScreenState.ContentType.LOADING)
    }

    private fun LoyaltyNextLevelScreenState.withChallengeDetails(
        challengeDetailsState: ChallengeDetailsState?,
        challengeDetails: ChallengeDetails
    ): LoyaltyNextLevelScreenState {
        // Fills the captured details state with DATA and the view state mapped from the loaded
        // challenge, replacing whatever details are current.
        return currentState.copy(
            challengeDetailsViewState = challengeDetailsState?.copy(
                ChallengeContentState.DATA,
                challengeDetails.toViewState()
            )
        )
    }

    // endregion
}
