package invitations.ui

import invitations.InvitationState
import java.util.Date

/**
 * Every field has a default, so an empty instance can be built; state starts as PENDING.
 */
data class InvitationUI(
    val id : String = "",
    val createdAt : Date? = null,
    val state : InvitationState = InvitationState.PENDING,
    val receiverName : String? = null,
    val receiverAvatarUrl : String? = null
)

/** The same invitation row under the name the invitation screens use. */
typealias InvitationUi = InvitationUI
