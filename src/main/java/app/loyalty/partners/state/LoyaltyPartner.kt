package app.loyalty.partners.state

import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerEntry

/**
 * One partner card; id is the partner slug that opens its details.
 */
data class LoyaltyPartner(
    val id: String,
    val color: String?,
    val imageUrl: String,
    val name: String,
    val description: String?,
    val caption: String?,
)

fun LoyaltyPartnerEntry.toLoyaltyPartner() = LoyaltyPartner(
    id = partnerSlug,
    color = backgroundColor,
    imageUrl = logoUrl,
    name = title,
    description = subtitle,
    caption = caption,
)
