/*
 * One sent invitation; its creation time, avatar and recipient name may be absent.
 */
package invitations

import java.util.Date

data class Invitation(val id: String, val createdAt: Date?, val state: InvitationState,
                      val receiverAvatarUrl: String?, val recipientName: String?)
