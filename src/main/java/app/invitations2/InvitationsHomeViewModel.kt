/*
 * Backs the invitations home screen. A load sets a loading flag and fetches the user's invitation
 * data, then maps it into a flat screen state, or sets an error flag on failure. The tap handlers
 * read that state and pass the share message or a snapshot of invitations and earnings to the
 * router. An invite tap also reads the current user to choose between the loaded share message and
 * a fixed text from string resources.
 */
package app.invitations2

import com.cydaza.rider.R
import com.cydaza.rider.domain.user.DomainUser
import account.CurrentUserRepository
import app.disposal.addTo
import invitations.InvitationsSource
import invitations.UserInvitations
import app.mvi.BaseViewModel2
import analytics2.AnalyticsTracker
import io.reactivex.rxkotlin.subscribeBy
import invitations2.InvitationsAnalyticsEvent
import invitations2.InvitationsRestorable
import invitations2.InvitationsRouter
import invitations.ui.ClaimStepUIState as ClaimStepUiState
import invitations.ui.toInvitationUi
import app.strings.StringProvider

class InvitationsHomeViewModel(
    private val navigator: InvitationsRouter,
    private val getUserUseCase: CurrentUserRepository,
    private val getInvitationsUseCase: InvitationsSource,
    private val resourcesProvider: StringProvider,
    private val analyticsService: AnalyticsTracker
) : BaseViewModel2<InvitationsHomeState, Any>(InvitationsHomeState()) {

    private fun getCurrentUser(): DomainUser {
        return getUserUseCase.getCurrentUser()
    }

    fun getShareWithoutInvitationText(): String {
        return resourcesProvider.getString(R.string.freerides_sharepromo_share_cydaza_without_invitation)
    }

    fun loadInvitations() {
        // Clears isError at the same time, so a retry leaves the error state before the fetch
        // returns.
        updateState { it.setLoadingState() }
        getInvitationsUseCase.execute()
            .subscribeBy(onError = { onLoadError(it) }, onNext = { onConfigLoaded(it) })
            .addTo(store)
    }
    /**
     * Sets only the flags; fields from an earlier successful load stay in the state.
     */
    private fun InvitationsHomeState.setErrorState():
        InvitationsHomeState {
        return copy(isLoading = false, isError = true)
    }

    private fun InvitationsHomeState.setLoadingState():
        InvitationsHomeState {
        return copy(isLoading = true, isError = false)
    }

    /**
     * Every missing optional section falls back to an empty string, zero or an empty list, except
     * toEarnAmount, which stays null. For example, a config with no mainScreenConfiguration gives
     * empty title, banner and CTA texts and no rewards. Steps come from local strings, not from
     * the config.
     */
    private fun InvitationsHomeState.mapConfigToState(config: UserInvitations): InvitationsHomeState {
        val title = config.mainScreenConfiguration?.title ?: ""
        val subtitle = config.mainScreenConfiguration?.subtitle ?: ""
        val shareMessage = config.shareMessage
        val steps = getDiscountSteps()
        val rewards = config.mainScreenConfiguration?.rewards?.map { it.toRewardUIState() } ?: listOf()
        val bannerHighLightText = config.mainScreenConfiguration?.bannerHighlightText ?: ""
        val bannerText = config.mainScreenConfiguration?.bannerText ?: ""
        val ctaText = config.mainScreenConfiguration?.ctaText ?: ""
        val invitations = config.invitations.map { it.toInvitationUi() }
        val earningsAmount = config.earnings?.earnedAmount ?: ""
        val toEarnAmount = config.earnings?.toEarnAmount
        val totalAcceptedInvitations = config.invitationsPagination?.totalAcceptedInvitations ?: 0
        val totalValidatedInvitations = config.invitationsPagination?.totalValidatedInvitations ?: 0

        return copy(
            isLoading = false,
            isError = false,
            shareMessage = shareMessage,
            title = title,
            subtitle = subtitle,
            bannerHighLightText = bannerHighLightText,
            bannerText = bannerText,
            ctaText = ctaText,
            rewards = rewards,
            steps = steps,
            invitations = invitations,
            earningsAmount = earningsAmount,
            toEarnAmount = toEarnAmount,
            totalAcceptedInvitations = totalAcceptedInvitations,
            totalValidatedInvitations = totalValidatedInvitations
        )
    }

    private fun onLoadError(error: Throwable) {
        updateState { it.setErrorState() }
    }

    private fun onConfigLoaded(config: UserInvitations) {
        updateState { it.mapConfigToState(config) }
    }

    /**
     * Always four steps, in resource order, each holding only its title text.
     */
    fun getDiscountSteps(): List<ClaimStepUiState> {
        return listOf(
            ClaimStepUiState(resourcesProvider.getString(R.string.invitations_main_discounts_step_1_title)),
            ClaimStepUiState(resourcesProvider.getString(R.string.invitations_main_discounts_step_2_title)),
            ClaimStepUiState(resourcesProvider.getString(R.string.invitations_main_discounts_step_3_title)),
            ClaimStepUiState(resourcesProvider.getString(R.string.invitations_main_discounts_step_4_title))
        )
    }

    fun onInfoClicked() {
        analyticsService.track(InvitationsAnalyticsEvent.InviteFriendsAnimationTapEvent())
    }

    fun onBackClicked() {
        navigator.goBack()
    }

    /**
     * Used for the screen's first load, so the view event goes out with it; a plain refresh skips
     * the event.
     */
    fun onRetryClicked() {
        loadInvitations()
        analyticsService.track(InvitationsAnalyticsEvent.InviteFriendsViewEvent())
    }

    /**
     * Passes the values of the last loaded state; before any load completes, it passes the initial
     * state's values.
     */
    fun onShareClicked() {
        navigator.openInvitations(
            InvitationsRestorable(
                invitations = state.invitations,
                earnedAmount = state.earningsAmount,
                toEarnAmount = state.toEarnAmount,
                totalAcceptedInvitations = state.totalAcceptedInvitations,
                totalValidatedInvitations = state.totalValidatedInvitations
            )
        )
    }

    fun onRefresh() {
        loadInvitations()
    }

    /**
     * The event is tracked before the user check, so both branches send it. The user is read on
     * every tap rather than cached.
     */
    fun onInviteClicked() {
        analyticsService.track(InvitationsAnalyticsEvent.InviteFriendsTapEvent())
        val user = getCurrentUser()
        if (user.areInvitationsEnabled) {
            navigator.shareInvitation(shareMessage = state.shareMessage)
        } else {
            navigator.shareInvitation(shareMessage = getShareWithoutInvitationText())
        }
    }

    fun onDismissClicked() {
        navigator.openVouchers()
    }
}
