/*
 * Title, body text, icon and contact form URL for a blacklist message.
 */
package com.cydaza.rider.domain.user

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class UserBlacklistInformationMessage(
    val title: String,
    val message: String,
    val icon: String,
    val contactFormUrl: String,
)
