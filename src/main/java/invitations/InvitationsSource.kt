/*
 * Contract for obtaining the user's invitation summary as an Observable.
 */
package invitations

import io.reactivex.Observable as r_2

interface InvitationsSource {
    fun execute(): r_2<UserInvitations>
}
