/*
 * Invitation list and earnings snapshot that InvitationsRouter saves before opening
 * MyInvitesFragment; toEarnAmount may be null.
 */
package invitations2

import invitations.ui.InvitationUi
import viewstate.ViewState

data class InvitationsRestorable(
    val invitations: List<InvitationUi>,
    val earnedAmount: String,
    val toEarnAmount: String?,
    val totalAcceptedInvitations: Int,
    val totalValidatedInvitations: Int,
) : ViewState
