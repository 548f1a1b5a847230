/*
 * Immutable screen state for the invitations home, emitted as a ViewEvent; every field has a
 * default, so InvitationsHomeState() is an empty, non-loading, non-error state to copy from.
 */
package app.invitations2

import app.mvi.ViewEvent
import invitations.ui.ClaimStepUIState as ClaimStepUiState
import invitations.ui.InvitationUi

data class InvitationsHomeState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val shareMessage: String = "",
    val title: String = "",
    val subtitle: String = "",
    val bannerHighLightText: String = "",
    val bannerText: String = "",
    val ctaText: String = "",
    val helpUrl: String = "",
    val rewards: List<RewardUIState> = listOf(),
    val steps: List<ClaimStepUiState> = listOf(),
    val invitations: List<InvitationUi> = listOf(),
    val earningsAmount: String = "",
    val toEarnAmount: String? = null,
    val totalAcceptedInvitations: Int = 0,
    val totalValidatedInvitations: Int = 0,
) : ViewEvent {
    /**
     * One reward card's texts and image URL, built from an InvitationReward by toRewardUIState.
     */
    data class RewardUIState(val title: String, val subtitle: String, val imgUrl: String)
}
