/*
 * Implements InvitationsApi by fetching invitations through the API definition and mapping each
 * emitted response's model to domain UserInvitations.
 */
package app.invitations

import com.cydaza.rider.data.invitations.InvitationsApiDefinition
import http.response.RiderResponse
import invitations.InvitationsApi
import invitations.UserInvitations
import io.reactivex.Observable

class InvitationsRepository(
        private val api: InvitationsApiDefinition
) : InvitationsApi {

    private fun mapResponse(it: RiderResponse<InvitationsResponseApiModel>): UserInvitations =
            it.model.toDomain()

    override fun getInvitations(): Observable<UserInvitations> = api.getInvitations().map(::mapResponse)

}
