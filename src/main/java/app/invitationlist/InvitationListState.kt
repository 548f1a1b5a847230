/*
 * Immutable snapshot of the invitation list screen, delivered as a ViewEvent; the defaults
 * describe an empty screen with blank amounts, no invitations, hidden claim steps and zero totals.
 */
package app.invitationlist

import app.mvi.ViewEvent
import invitations.ui.InvitationUi
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class InvitationListState(
    val earnedAmount: String = "",
    val toEarnAmount: String? = null,
    val acceptedInvitations: ImmutableList<InvitationUi> = persistentListOf(),
    val validatedInvitations: ImmutableList<InvitationUi> = persistentListOf(),
    val showClaimStepList: Boolean = false,
    val totalAccepted: Int = 0,
    val totalValidated: Int = 0
) : ViewEvent
