/*
 * Takes the invitations handed over by the previous screen, splits them by state into two lists
 * and keeps them in the screen state together with the earned amounts and totals. The help sheet
 * flag is set by onHelp and cleared by onDismissClaimStepList. Back and vouchers only navigate and
 * leave the state unchanged.
 */
package app.invitationlist

import analytics2.AnalyticsTracker
import app.mvi.BaseViewModel2
import invitations.InvitationState
import invitations2.InvitationsAnalyticsEvent
import invitations2.InvitationsRestorable
import invitations2.InvitationsRouter
import kotlinx.collections.immutable.toPersistentList
import viewstate.ViewStateLookup

/**
 * Shows the invitations the home screen loaded: it hands them over as InvitationsRestorable before
 * opening this screen. Pending invitations are the accepted ones, used ones the validated ones.
 */
class InvitationListViewModel(
    private val navigator: InvitationsRouter,
    private val analyticsService: AnalyticsTracker,
    private val viewStateLoader: ViewStateLookup
) : BaseViewModel2<InvitationListState, Any>(InvitationListState()) {

    fun loadInvitations() {
        // The view event is tracked on every call, even when nothing is restored below.
        analyticsService.track(InvitationsAnalyticsEvent.InviteFriendsListViewEvent())
        // If no restorable is found, the state is left as it was and nothing else happens.
        val restorable = viewStateLoader.popViewState<InvitationsRestorable>(InvitationsRestorable::class) ?: return
        updateState {
            // Invitations in any other state land in neither list, and the totals come from the
            // restorable rather than the list sizes. For example, two PENDING and one USED give
            // lists of 2 and 1, while the totals may differ.
            it.copy(
                earnedAmount = restorable.earnedAmount,
                toEarnAmount = restorable.toEarnAmount,
                acceptedInvitations = restorable.invitations.filter { invitation -> invitation.state == InvitationState.PENDING }.toPersistentList(),
                validatedInvitations = restorable.invitations.filter { invitation -> invitation.state == InvitationState.USED }.toPersistentList(),
                totalAccepted = restorable.totalAcceptedInvitations,
                totalValidated = restorable.totalValidatedInvitations
            )
        }
    }

    fun onBack() {
        navigator.goBack()
    }

    fun onHelp() {
        updateState { it.copy(showClaimStepList = true) }
    }

    fun onDismissClaimStepList() {
        updateState { it.copy(showClaimStepList = false) }
    }

    fun onVouchersClick() {
        navigator.openVouchers()
    }
}
