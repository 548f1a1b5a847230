/*
 * Bundles a user, that user's mobile data and loyalty accounts into one profile that a keyed cache
 * can store under a fixed string key.
 */
package com.cydaza.rider.domain.profile

import app.cache.Keyed
import com.cydaza.rider.domain.mobiledata.MobileData
import com.cydaza.rider.domain.user.DomainUser
import com.cydaza.rider.domain.utils.DontObfuscate
import password.LoyaltyAccount

@DontObfuscate
data class DomainUserProfile(
    val user: DomainUser,
    val mobileData: MobileData,
    val loyaltyPrograms: List<LoyaltyAccount>
) : Keyed<String> {

    companion object {
        val CURRENT_USER_PROFILE = "current_user_profile"
    }

    /**
     * Every instance returns the same key, so profiles cannot be told apart by key.
     */
    override val key = CURRENT_USER_PROFILE
}
