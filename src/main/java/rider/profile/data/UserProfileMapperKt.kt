/*
 * Maps the profile API model into a DomainUserProfile by converting each of its three parts with
 * its own mapper.
 */
package rider.profile.data

import app.user.toDomainUser
import com.cydaza.rider.domain.profile.DomainUserProfile
import password.LoyaltyAccount

fun UserProfileApiModel.toDomainUserProfile(): DomainUserProfile {
    val domainUser = user.toDomainUser()
    // Loyalty program order is kept, and an empty list maps to an empty list.
    val domainLoyaltyPrograms = loyaltyPrograms.map { it.toDomainLoyaltyProgram() }
    val domainMobileData = mobileData.toMobileData()

    return DomainUserProfile(
        user = domainUser,
        mobileData = domainMobileData,
        loyaltyPrograms = domainLoyaltyPrograms
    )
}

fun LoyaltyProgramApiModel.toDomainLoyaltyProgram(): LoyaltyAccount =
    LoyaltyAccount(id = id, name = name, type = type)
