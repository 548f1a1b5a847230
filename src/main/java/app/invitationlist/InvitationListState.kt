package app.invitationlist

import app.mvi.ViewEvent
import invitations.ui.InvitationUi
import app.collections.immutable.a_2
import app.collections.immutable.f

/**
 * Defaults give a blank state: empty earned amount, no to-earn amount, zero totals, claim steps
 * hidden.
 */
data class InvitationListState(
    val earnedAmount: String = "",
    val toEarnAmount: String? = null,
    val acceptedInvitations: f<InvitationUi> = a_2.a(),
    val validatedInvitations: f<InvitationUi> = a_2.a(),
    val showClaimStepList: Boolean = false,
    val totalAccepted: Int = 0,
    val totalValidated: Int = 0
) : ViewEvent
