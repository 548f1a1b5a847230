package invitations

import wl0.r_2

interface InvitationsSource {
    /**
     * Yields the user's invitation data, with counts and messages.
     */
    fun execute(): r_2<UserInvitations>
}
