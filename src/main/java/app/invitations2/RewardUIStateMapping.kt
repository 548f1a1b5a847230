package app.invitations2

import invitations.UserInvitations

/**
 * Arguments are positional: title, subtitle, then imageUrl filling imgUrl.
 */
fun UserInvitations.InvitationReward.toRewardUIState() = InvitationsHomeState.RewardUIState(
    title,
    subtitle,
    imageUrl
)
