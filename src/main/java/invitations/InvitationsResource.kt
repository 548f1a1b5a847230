/*
 * Thin wrapper that passes invitation requests directly to the invitations API.
 */
package invitations

import io.reactivex.Observable as r_2

class InvitationsResource(private val invitationsApi: InvitationsApi) {

    fun fetchInvitations(): r_2<UserInvitations> = invitationsApi.getInvitations()
}
