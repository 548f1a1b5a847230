/*
 * Configures a panic-button action: optional phone, contact method and enabled/disabled dates, a
 * location-sharing flag and a carriers list.
 */
package com.cydaza.rider.domain.state

import com.cydaza.rider.domain.utils.DontObfuscate
import app.journey.state2.ContactMethod
import java.util.Date

@DontObfuscate
data class ShowPanicButtonStateActionConfiguration(
    val phone: String?,
    val contactMethod: ContactMethod?,
    val enabledAt: Date?,
    val disabledAt: Date?,
    val shareLocation: Boolean,
    val carriersAcceptingEmergencySms: List<String>,
)
