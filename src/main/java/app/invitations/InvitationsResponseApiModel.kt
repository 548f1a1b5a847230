package app.invitations

import com.google.gson.annotations.SerializedName
import invitations.InvitationsCounts
import invitations.UserInvitations
import invitations.UserInvitations.InvitationReward
import invitations.UserInvitations.MainScreenConfiguration

data class InvitationsResponseApiModel(
        @SerializedName("existing_invitations") val existingInvitations: Int,
        @SerializedName("max_invitations") val maxInvitations: Int,
        @SerializedName("invitation_code") val invitationsCode: String?,
        @SerializedName("invitations_help_url") val invitationsHelpUrl: String?,
        @SerializedName("invitation_share_message") val shareMessage: String?,
        @SerializedName("invitation_main_message") val mainMessage: String?,
        @SerializedName("invitations") val invitations: List<InvitationApiModel>,
        @SerializedName("main_screen_configuration") val mainScreenConfiguration: MainScreenConfigurationApiModel?,
        @SerializedName("earnings") val earning: EarningsApiModel?,
        @SerializedName("invitations_pagination") val invitationsPagination: InvitationsCountsApiModel?
) {
    fun toDomain(): UserInvitations {
        // A missing message becomes an empty string, so the domain object gets a non-null value
        // for both messages.
        val domainShareMessage = shareMessage ?: ""
        val domainMessage = mainMessage ?: ""
        // Keeps list order; an empty list gives an empty domain list.
        val domainInvitations = invitations.map(InvitationApiModel::toDomain)
        // Each optional block is converted only when present; a missing block stays null in the
        // result.
        val domainMainScreenConfiguration = mainScreenConfiguration?.toDomain()
        val domainEarningsData = earning?.toDomain()
        val domainInvitationsPagination = invitationsPagination?.toDomain()
        // Arguments are positional, so their order must match the UserInvitations constructor: the
        // two counts, the two messages, the invitations and then the three optional blocks.
        return UserInvitations(
                existingInvitations,
                maxInvitations,
                domainShareMessage,
                domainMessage,
                domainInvitations,
                domainMainScreenConfiguration,
                domainEarningsData,
                domainInvitationsPagination
        )
    }

    data class MainScreenConfigurationApiModel(
            @SerializedName("title") val title: String,
            @SerializedName("subtitle") val subtitle: String,
            @SerializedName("cta_text") val ctaText: String,
            @SerializedName("banner_text") val bannerText: String,
            @SerializedName("banner_highlight_text") val bannerHighlightText: String,
            @SerializedName("rewards") val rewards: List<RewardApiModel>
    ) {
        fun toDomain(): MainScreenConfiguration {
            val domainRewards = rewards.map { it.toDomain() }
            return MainScreenConfiguration(title, subtitle, ctaText, bannerText, bannerHighlightText, domainRewards)
        }
    }

    data class RewardApiModel(
            @SerializedName("title") val title: String,
            @SerializedName("subtitle") val subtitle: String,
            @SerializedName("image_url") val imageUrl: String
    ) {
        fun toDomain(): InvitationReward {
            return InvitationReward(title, subtitle, imageUrl)
        }
    }

    /**
     * Accepted and validated totals, passed to InvitationsCounts in that order.
     */
    data class InvitationsCountsApiModel(
            @SerializedName("total_accepted_invitations") val totalAcceptedInvitations: Int,
            @SerializedName("total_validated_invitations") val totalValidatedInvitations: Int
    ) {
        fun toDomain(): InvitationsCounts {
            return InvitationsCounts(totalAcceptedInvitations, totalValidatedInvitations)
        }
    }

}
