/*
 * Gets the invitation summary from the resource and applies the given thread scheduler to the
 * Observable before returning it to callers.
 */
package invitations

import scheduling.ThreadScheduler
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2

internal class InvitationsFetcher(
    private val threadScheduler: ThreadScheduler,
    private val invitationResource: InvitationsResource
) : InvitationsSource {

    override fun execute(): r_2<UserInvitations> =
        invitationResource.fetchInvitations()
                .applySchedulersObservable(threadScheduler)
}
