/*
 * Contract supplying the user's invitation summary as an Observable.
 */
package invitations

import io.reactivex.Observable as r_2

interface InvitationsApi {
    fun getInvitations(): r_2<UserInvitations>
}
