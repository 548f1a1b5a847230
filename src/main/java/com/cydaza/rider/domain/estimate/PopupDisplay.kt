/*
 * Popup content: title, description, action and disclaimer texts, photo URL, a
 * destination-required flag, and a structured action URL.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class PopupDisplay(
    val title: String,
    val description: String,
    val actionText: String,
    val disclaimerText: String,
    val requiresDestination: Boolean,
    val photoUrl: String,
    val actionUrl: PopupDisplayActionUrl
)
