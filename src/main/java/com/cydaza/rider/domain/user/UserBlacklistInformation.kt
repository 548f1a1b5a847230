/*
 * Blacklist status with an optional message, Keyed under a fixed string.
 */
package com.cydaza.rider.domain.user

import com.cydaza.rider.domain.utils.DontObfuscate
import app.cache.Keyed

@DontObfuscate
data class UserBlacklistInformation(
    val blacklisted: Boolean,
    val reason: String,
    val shouldBlockFromOrderingJourneys: Boolean,
    val message: UserBlacklistInformationMessage?
) : Keyed<String> {
    override val key = "user_blacklist_information"

    /**
     * True only if the user is blacklisted, ordering journeys are blocked and a message exists; a
     * null message alone yields false.
     */
    fun isBlacklisted(): Boolean = blacklisted &&
        shouldBlockFromOrderingJourneys &&
        message != null

}
