/*
 * Converts an Invitation into the InvitationUI row the screens show, copying each field directly.
 */
package invitations.ui

import invitations.Invitation

/**
 * receiverName is filled from the invitation's recipientName; the other fields keep their names.
 */
internal fun Invitation.toInvitationUi() : InvitationUI {
    return InvitationUI(
        id = this.id,
        createdAt = this.createdAt,
        state = this.state,
        receiverName = this.recipientName,
        receiverAvatarUrl = this.receiverAvatarUrl
    )
}
