/*
 * Carries a popup's texts, photo link, action link and a flag saying whether it needs a
 * destination, as a kind of journey refinement.
 */
package com.cydaza.rider.domain.refinements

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
) : JourneyRefinement()
