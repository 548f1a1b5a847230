/*
 * Summary of a user's invitations: counts, share and main messages, the invitation list, and
 * optional screen configuration, earnings and pagination counts.
 */
package invitations

data class UserInvitations(val existingInvitations: Int, val maxInvitations: Int, val shareMessage: String, val mainMessage: String,
                           val invitations: List<Invitation>,
                           val mainScreenConfiguration: UserInvitations.MainScreenConfiguration?,
                           val earnings: Earnings?,
                           val invitationsPagination: InvitationsCounts?) {

    /**
     * Texts and reward cards for the main invitations screen; every field is required whenever a
     * configuration is present.
     */
    data class MainScreenConfiguration(val title: String, val subtitle: String, val ctaText: String, val bannerText: String,
                                       val bannerHighlightText: String, val rewards: List<InvitationReward>)
    data class InvitationReward(val title: String, val subtitle: String, val imageUrl: String)
}
