package com.cydaza.rider.domain.user

import com.cydaza.rider.domain.utils.DontObfuscate

/** The rider's own invitation: the code and link to share, and what an invited friend gets. */
@DontObfuscate
data class InvitationInformation(
    val invitationCode: String,
    val invitationUrl: String,
    val invitationValueFormatted: String
)
