/*
 * Holds one invitation as Gson parses it and converts it to the domain Invitation, turning the
 * used flag into a state.
 */
package app.invitations

import com.google.gson.annotations.SerializedName
import invitations.Invitation
import invitations.InvitationState
import java.util.Date

data class InvitationApiModel(
        @SerializedName("id") val id: String,
        @SerializedName("receiver_full_name") val receiverFullName: String?,
        @SerializedName("receiver_avatar_url") val receiverAvatarUrl: String?,
        @SerializedName("used") val used: Boolean,
        @SerializedName("created_at") val createdAt: Date?
) {
    fun toDomain(): Invitation {
        // Only two states come from here: used true gives USED and false gives PENDING.
        val invitationState = if (used) InvitationState.USED else InvitationState.PENDING
        return Invitation(
                id,
                createdAt,
                invitationState,
                receiverAvatarUrl,
                receiverFullName
        )
    }
}
