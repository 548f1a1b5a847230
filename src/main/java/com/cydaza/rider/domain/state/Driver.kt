/*
 * Holds a driver's identity, contact details and call preferences; only dropOffCount may be null.
 */
package com.cydaza.rider.domain.state

import com.cydaza.rider.domain.utils.DontObfuscate
import app.journey3.CallsSetting

@DontObfuscate
data class Driver(
    val id: String,
    val name: String,
    val phoneNumber: String,
    val avatarURL: String,
    val dropOffCount: String?,
    val preferences: Map<CallsSetting, Boolean>
)
