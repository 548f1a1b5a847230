package com.cydaza.rider.presentation.profile

import com.cydaza.rider.domain.user.UserSource

/**
 * The few user fields an avatar needs when no DomainUser is at hand.
 */
data class UserData(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val userType: UserSource,
)
