package invitations

/** How many of the rider's invitations were accepted and how many were validated. */
data class InvitationsCounts(val totalAcceptedInvitations: Int, val totalValidatedInvitations: Int)
